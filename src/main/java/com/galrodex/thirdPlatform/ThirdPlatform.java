/*
 * Bridges the game's platform layer to the operate-center SDK. initWithInstance stores the
 * activity, then configures and initialises the SDK. After that, login, logout and pay calls are
 * posted to the UI thread, and their asynchronous results are forwarded to PlatformInterface
 * callbacks. The activity and SDK handle set during init are shared by every later call, so
 * initWithInstance must run first or those calls fail on null fields. Account switches and
 * SDK-side logouts both reach the game as a logout.
 */
package com.galrodex.thirdPlatform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.User;

import com.galrodex.platform.IThirdPlatform;
import com.galrodex.platform.PlatformInterface;
import com.galrodex.utils.DodLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPlatform implements IThirdPlatform {

	/**
	 * Static, so the activity is shared by all instances and replaced by each initWithInstance
	 * call.
	 */
	static Activity mContext;
	private OperateCenter mOpeCenter;
	private OperateCenterConfig mOpeConfig;
	@Override
	public void initWithInstance(Activity activity, Bundle bundle) {
				mContext = activity;
				Log.i(DodLog.TAG, getChannelName() + " init");
				doInit();
	}
	private void doInit(){
				// The game key is read from the SDK config under "AppKey" and passed to the
				// builder unchecked.
				String appKey = PlatformInterface.GetDodSdkCfg("AppKey");
				DodLog.e(DodLog.TAG, "doInit appKey:"+appKey);
				mOpeCenter = OperateCenter.getInstance();
				Log.i(DodLog.TAG, "SDK Version:"+OperateCenter.getVersion());
				mOpeConfig = new OperateCenterConfig.Builder(mContext)
						.setGameKey(appKey)
						.setDebugEnabled(false)
						.setOrientation(7)
						.setSupportExcess(true)
						.setPopLogoStyle(OperateCenterConfig.PopLogoStyle.POPLOGOSTYLE_ONE)
						.setPopWinPosition(OperateCenterConfig.PopWinPosition.POS_LEFT)
						.build();
				// The built config is attached before init is called, so init runs with the game
				// key and display settings already set.
				mOpeCenter.setConfig(mOpeConfig);
				mOpeCenter.init(mContext,new OperateCenter.OnInitGloabListener() {
					public void onInitFinished(boolean isInit, User userInfo){
						DodLog.e(DodLog.TAG, "isInit:"+isInit);
					}
					// A finished account switch is reported to the game as a logout, the same as
					// onUserAccountLogout below; neither result flag is checked.
					public void onSwitchUserAccountFinished(boolean resultCode, User userInfo){
						DodLog.i(DodLog.TAG, getChannelName() + " GameToPlatformLogout");
						PlatformInterface.PlatformToGameLogout();
					}
					public void onUserAccountLogout(boolean resultCode, int type){
						PlatformInterface.PlatformToGameLogout();
					}
				});
	}
	@Override
	public void initThirdSdk() {
		Log.i(DodLog.TAG, getChannelName() + " initThirdSdk");
	}

	@Override
	public int login() {
		Log.i(DodLog.TAG, getChannelName() + " login");
		// The SDK call is only posted to the UI thread, so the 1 returned below means the request
		// was queued. The outcome arrives later through onLoginSuccess or onLoginCancel.
		mContext.runOnUiThread(new Runnable(){
  			public void run(){
  				mOpeCenter.login(mContext, new OperateCenter.OnLoginFinishedListener() {
					public void onLoginFinished(boolean success, int resultCode, User userInfo) {
						// 登录成功
						if (success) {
							// On success the game receives {"token": user state, "uid": user id}.
							// An exception while building or delivering it is printed, and no
							// callback follows.
							JSONObject jdata = new JSONObject();
							try {
								jdata.put("token",userInfo.getState());
								jdata.put("uid",userInfo.getUid());
								PlatformInterface.onLoginSuccess(jdata);
							}
							catch(Exception e){
								e.printStackTrace();
							}
						}
						else {// 登录失败、取消
							Log.e(DodLog.TAG, "SDK Login Failed resultCode:"+resultCode);
							// Failure and cancel are not told apart: both reach onLoginCancel as
							// {"code": resultCode}, which is sent even if adding the code fails.
							JSONObject jdata = new JSONObject();
							try {
								jdata.put("code",resultCode);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							PlatformInterface.onLoginCancel(jdata);
						}
					}
				});
  			}
		});
		return 1;
	}

	@Override
	public void GameToPlatformLogout() {
		// Only the SDK is told here; the game hears of logouts solely through the init listener's
		// callbacks.
		mContext.runOnUiThread(new Runnable(){
  			public void run(){
  				mOpeCenter.logout();
  			}
		});
	}
	
	@Override
	public void doSdkPay(String itemID, String itemName, String callbackUrl, int num, float money, String extData) {
		Log.i(DodLog.TAG, getChannelName() + " pay");
		mContext.runOnUiThread(new Runnable(){
  			public void run(){
   		  			// The float amount is cast to int, dropping any fraction, so 6.5 becomes 6;
   		  			// extData and itemName are handed to the SDK as given.
   		  			mOpeCenter.recharge(mContext, (int)money, extData, itemName, new OperateCenter.OnRechargeFinishedListener() {
						public void onRechargeFinished(boolean success, int resultCode,String msg) {
							if (success) {
								Log.e(DodLog.TAG, "SDK Pay success !!!!");
								// Success carries an empty JSON object, and failure always reports
								// -2 whatever resultCode the SDK gave.
								PlatformInterface.onPaySuccess(new JSONObject());
							} else {
								Log.e(DodLog.TAG, "SDK Pay Failed resultCode:"+resultCode +" : Msg:" + msg);
								PlatformInterface.onPayCancel(-2);
								
							}
						}
					});
  			}
		});

	}

	@Override
	public String getChannelName() {
		return "4399";
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onRestart() {
	}

	@Override
	public void onNewIntent(Intent intent) {
	}
    @Override
	public void onBackPressed() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		Log.i(DodLog.TAG, "on save instance state");
	}

	@Override
	public void onConfigurationChanged(Configuration cfg) {
		Log.i(DodLog.TAG, "on configuration");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		
	}

	@Override
	public boolean supportSwitchAccount() {
		return true;
	}

	@Override
	public boolean quickLogin() {
		return false;
	}

	@Override
	public void preventIndulge() {
	}

	@Override
	public void DealMessage(int msgid, String msgdetail) {
		// Only message id 1 is handled, passing its detail to the SDK as the server; other ids are
		// ignored.
		switch(msgid)
		{
		case 1:
			mOpeCenter.setServer(msgdetail);
			break;
		}
	}

	@Override
	public int exitGame() {
		Log.i(DodLog.TAG, getChannelName() + " exitGame");
		// Exit is confirmed to the game at once, without any SDK dialog.
		PlatformInterface.OnPlatformExit(true);
		return 1;
	}

}
