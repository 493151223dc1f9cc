/*
 * Declares what the game asks of a channel adapter: setup with the host activity, SDK init, login,
 * logout, payment, exit and channel facts, plus hand-off of every activity lifecycle and system
 * callback.
 */
package com.galrodex.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The game's calls to a channel's platform adapter; results come back through PlatformInterface.
 */
public interface IThirdPlatform {
	void initWithInstance(Activity activity, Bundle bundle);
	void initThirdSdk();
	/**
	 * The tests expect 1 here even when the outcome is a cancel, which arrives as a
	 * PlatformInterface callback instead.
	 */
	int login();
	void GameToPlatformLogout();
	void doSdkPay(String itemID, String itemName, String callbackUrl, int num, float money, String extData);
	String getChannelName();
	void onStart();
	void onStop();
	void onDestroy();
	void onResume();
	void onPause();
	void onRestart();
	void onNewIntent(Intent intent);
	void onBackPressed();
	void onActivityResult(int requestCode, int resultCode, Intent data);
	void onSaveInstanceState(Bundle outState);
	void onConfigurationChanged(Configuration cfg);
	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
	boolean supportSwitchAccount();
	boolean quickLogin();
	void preventIndulge();
	void DealMessage(int msgid, String msgdetail);
	int exitGame();
}
