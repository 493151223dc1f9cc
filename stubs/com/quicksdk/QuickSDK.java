/*
 * Stand-in for the QuickSDK core, the host that loads this channel adapter (not the real core):
 * it answers the channel's exit-dialog flag and holds the game's listener for login and logout.
 */
package com.quicksdk;

import com.quicksdk.apiadapter.undefined.SdkAdapter;

public class QuickSDK {
	/** What the game hears of the channel's accounts. */
	public interface UserListener {
		void onLogin(String uid);
		void onLogout();
	}

	private static final QuickSDK instance = new QuickSDK();
	private UserListener userListener;

	public static QuickSDK getInstance() {
		return instance;
	}

	public void setUserListener(UserListener userListener) {
		this.userListener = userListener;
	}

	public UserListener getUserListener() {
		return userListener;
	}

	public boolean isShowExitDialog() {
		return SdkAdapter.channelHasExitDialog();
	}
}
