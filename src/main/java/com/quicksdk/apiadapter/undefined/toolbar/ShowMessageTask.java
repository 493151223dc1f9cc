/*
 * Runnable that shows msg as a short toast over the toolbar's activity each time it is run.
 */
package com.quicksdk.apiadapter.undefined.toolbar;

import android.widget.Toast;

final class ShowMessageTask implements Runnable {
	final ToolBar toolBar;
	final String msg;

	ShowMessageTask(ToolBar toolBar, String msg) {
		this.toolBar = toolBar;
		this.msg = msg;
	}

	public void run() {
		Toast.makeText(toolBar.activity, msg, Toast.LENGTH_SHORT).show();
	}
}
