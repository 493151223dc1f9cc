package com.quicksdk.apiadapter.undefined.toolbar;

import android.content.Context;
import android.graphics.Color;

/**
 * The toolbar's floating button: white on blue, dark text on orange while pressed.
 */
final class ToolBarButton extends StyledButton {
	ToolBarButton(Context context) {
		super(context, ' ');
		setText("测试");
		setNormalColor(Color.rgb(0x1E, 0x5A, 0xA8));
		setNormalTextColor(Color.WHITE);
		setPressedColor(Color.rgb(0xFF, 0xA0, 0x20));
		setPressedTextColor(Color.rgb(0x20, 0x20, 0x20));
	}
}
