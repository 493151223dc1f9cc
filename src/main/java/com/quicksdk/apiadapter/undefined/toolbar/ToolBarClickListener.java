/*
 * Opens the toolbar's dialog through ToolBar.openDialog each time the attached view is clicked.
 */
package com.quicksdk.apiadapter.undefined.toolbar;

import android.view.View;

final class ToolBarClickListener implements View.OnClickListener {
	final ToolBar toolBar;

	ToolBarClickListener(ToolBar toolBar) {
		this.toolBar = toolBar;
	}

	public void onClick(View view) {
		ToolBar.openDialog(toolBar);
	}
}
