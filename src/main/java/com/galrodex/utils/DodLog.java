/*
 * Thin wrappers that pass a tag and message straight to Android's Log at info and error level.
 */
package com.galrodex.utils;

import android.util.Log;

public class DodLog {
	public static final String TAG = "DodSdk";

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
