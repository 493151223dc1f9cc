/*
 * Holds the channel's exit-dialog flag in one static field shared by all callers; each set also
 * appends a line to TestRecordViewer, and QuickSDK.isShowExitDialog reads it back.
 */
package com.quicksdk.apiadapter.undefined;

import com.quicksdk.apiadapter.undefined.toolbar.TestRecordViewer;

/**
 * This test channel's facts for the QuickSDK core.
 */
public class SdkAdapter {
	private static boolean channelHasExitDialog = false;

	public static void setChannelHasExitDialog(boolean hasExitDialog) {
		channelHasExitDialog = hasExitDialog;
		TestRecordViewer.instance.add("渠道有退出框: " + hasExitDialog);
	}

	public static boolean channelHasExitDialog() {
		return channelHasExitDialog;
	}
}
