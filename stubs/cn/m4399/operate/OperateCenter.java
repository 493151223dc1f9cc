/*
 * Stand-in for the sign-in and payment SDK's service (not the real SDK), which no registry serves.
 * init succeeds when the config has a game key; login then signs in a user with a fresh uid and
 * state; logout tells the init listener; recharge always answers unpaid.
 */
package cn.m4399.operate;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class OperateCenter {
	/** The result code of a login before a successful init. */
	public static final int NOT_INITIALIZED = 1;
	/** The result code of a recharge that was not paid. */
	public static final int UNPAID = 2;

	private static final OperateCenter instance = new OperateCenter();
	/** Billing stays unpaid; only a test sets this. */
	private static boolean paid = false;
	private OperateCenterConfig config;
	private OnInitGloabListener initListener;
	private boolean initialized;
	private User user;

	public interface OnInitGloabListener {
		void onInitFinished(boolean isInit, User userInfo);
		void onSwitchUserAccountFinished(boolean resultCode, User userInfo);
		void onUserAccountLogout(boolean resultCode, int type);
	}

	public interface OnLoginFinishedListener {
		void onLoginFinished(boolean success, int resultCode, User userInfo);
	}

	public interface OnRechargeFinishedListener {
		void onRechargeFinished(boolean success, int resultCode, String msg);
	}

	public static OperateCenter getInstance() {
		return instance;
	}

	public static String getVersion() {
		return "stand-in-1.0";
	}

	public void setConfig(OperateCenterConfig config) {
		this.config = config;
	}

	public void init(Context context, OnInitGloabListener listener) {
		initListener = listener;
		initialized = config != null && !TextUtils.isEmpty(config.gameKey);
		listener.onInitFinished(initialized, user);
	}

	public void login(Activity activity, OnLoginFinishedListener listener) {
		if (!initialized) {
			listener.onLoginFinished(false, NOT_INITIALIZED, null);
			return;
		}
		user = new User(UUID.randomUUID().toString(), UUID.randomUUID().toString());
		listener.onLoginFinished(true, 0, user);
	}

	public void logout() {
		if (user != null) {
			user = null;
			initListener.onUserAccountLogout(true, 0);
		}
	}

	public void recharge(Context context, int money, String extData, String itemName,
			OnRechargeFinishedListener listener) {
		listener.onRechargeFinished(paid, paid ? 0 : UNPAID, paid ? "paid" : "unpaid");
	}

	public void setServer(String server) {
		Log.i("OperateCenter", "server: " + server);
	}
}
