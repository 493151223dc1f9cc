/*
 * A titled dialog whose only content is a ListView of four labels; the item-click listener is
 * attached after construction and receives the clicked row's position.
 */
package com.quicksdk.apiadapter.undefined.toolbar;

import android.app.Activity;
import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the toolbar's items in the order that ToolBarItemListener reads them.
 */
final class ToolBarDialog extends Dialog {
	final ListView listView;

	ToolBarDialog(Activity activity) {
		super(activity);
		setTitle("测试工具");
		listView = new ListView(activity);
		// Rows keep this order, 0 show records, 1 log out, 2 switch account, 3 exit-dialog toggle,
		// and the tests pick rows by these indices.
		listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				new String[] { "显示测试记录", "注销账号", "切换账号", "退出框切换" }));
		setContentView(listView);
	}

	void setItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}
}
