package com.quicksdk.apiadapter.undefined;

import android.app.Activity;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.undefined.toolbar.TestRecordViewer;

/**
 * This test channel's accounts: with no SDK behind it, login signs in a test user with a fresh uid.
 */
public class UserAdapter {
	private static final UserAdapter instance = new UserAdapter();
	private int lastUid = 0;

	public static UserAdapter getInstance() {
		return instance;
	}

	public void login(Activity activity) {
		String uid = "test" + (++lastUid);
		TestRecordViewer.instance.add("登录: " + uid);
		QuickSDK.getInstance().getUserListener().onLogin(uid);
	}

	public void logout(Activity activity) {
		TestRecordViewer.instance.add("注销");
		QuickSDK.getInstance().getUserListener().onLogout();
	}

	public void switchAccount(Activity activity) {
		login(activity);
	}
}
