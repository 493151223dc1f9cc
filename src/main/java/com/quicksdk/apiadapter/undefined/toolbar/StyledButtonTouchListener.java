/*
 * Hands each touch action to StyledButton.dispatchState for this button and returns false, so the
 * event isn't consumed and clicks still fire.
 */
package com.quicksdk.apiadapter.undefined.toolbar;

import android.view.MotionEvent;
import android.view.View;

final class StyledButtonTouchListener implements View.OnTouchListener {
	final StyledButton button;

	StyledButtonTouchListener(StyledButton button) {
		this.button = button;
	}

	public boolean onTouch(View view, MotionEvent event) {
		StyledButton.dispatchState(button, event.getAction());
		return false;
	}
}
