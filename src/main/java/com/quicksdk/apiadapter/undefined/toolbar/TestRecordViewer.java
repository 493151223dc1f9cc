/*
 * Collects text lines in one shared static instance, in the order added and never cleared; show
 * joins them with newlines into an alert dialog's message with a single confirm button.
 */
package com.quicksdk.apiadapter.undefined.toolbar;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what this test channel handled and shows it in a dialog.
 */
public final class TestRecordViewer {
	public static final TestRecordViewer instance = new TestRecordViewer();
	private final List<String> records = new ArrayList<String>();

	public void add(String record) {
		records.add(record);
	}

	void show(Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("测试记录")
				.setMessage(TextUtils.join("\n", records))
				.setPositiveButton("确定", null)
				.show();
	}
}
