package com.quicksdk.apiadapter.undefined.toolbar;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dragging the button moves the toolbar; the touch also drives the button's pressed look. Returns
 * false so that a tap still clicks.
 */
final class ToolBarTouchListener implements View.OnTouchListener {
	final ToolBar toolBar;

	ToolBarTouchListener(ToolBar toolBar) {
		this.toolBar = toolBar;
	}

	public boolean onTouch(View view, MotionEvent event) {
		StyledButton.dispatchState((StyledButton) view, event.getAction());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			toolBar.touchX = event.getRawX() - toolBar.layoutParams.x;
			toolBar.touchY = event.getRawY() - toolBar.layoutParams.y;
			break;
		case MotionEvent.ACTION_MOVE:
			toolBar.layoutParams.x = (int) (event.getRawX() - toolBar.touchX);
			toolBar.layoutParams.y = (int) (event.getRawY() - toolBar.touchY);
			toolBar.windowManager.updateViewLayout(toolBar.layout, toolBar.layoutParams);
			break;
		}
		return false;
	}
}
