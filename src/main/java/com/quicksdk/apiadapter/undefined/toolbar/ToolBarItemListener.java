/*
 * Maps the toolbar dialog's rows by position to debug actions. 0 opens the test record viewer, 1
 * logs the user out and 2 starts an account switch. 3 flips whether the channel is treated as
 * having its own exit dialog and posts a message naming the new setting. Other positions do
 * nothing.
 */
package com.quicksdk.apiadapter.undefined.toolbar;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.undefined.SdkAdapter;
import com.quicksdk.apiadapter.undefined.UserAdapter;

final class ToolBarItemListener implements AdapterView.OnItemClickListener {
	final ToolBar toolBar;
	
	ToolBarItemListener(ToolBar toolBar){
		this.toolBar = toolBar;
	}
	
	public final void onItemClick(AdapterView<?> adapterView, View view,
			int index, long id) {
		switch(index){
		case 0 :			
			Log.d("quicksdk ToolBar", "显示测试记录");
			TestRecordViewer.instance.show(toolBar.activity);
			break;
		case 1:
			Log.d("quicksdk ToolBar", "发送了注销账号的通知");
			UserAdapter.getInstance().logout(toolBar.activity);
			break;
		case 2:
			Log.d("quicksdk ToolBar", "重新调用了登录");
			UserAdapter.getInstance().switchAccount(toolBar.activity);
			break;
		case 3:
			Log.d("quicksdk ToolBar", "退出对话框切换");
			// When isShowExitDialog is currently true the channel is marked as having no exit
			// dialog, otherwise as having one.
			if(QuickSDK.getInstance().isShowExitDialog()){
				ToolBar.postMessage(toolBar, "设置为渠道没有退出框");
				SdkAdapter.setChannelHasExitDialog(false);
			} else {
				ToolBar.postMessage(toolBar, "设置为渠道有退出框");
				SdkAdapter.setChannelHasExitDialog(true);
			}
		default:
			break;
		}
	}
}
