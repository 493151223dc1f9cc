package com.galrodex.platform;

import android.app.Activity;
import android.os.Bundle;

import com.galrodex.thirdPlatform.ThirdPlatform;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The game's side of the platform layer: start creates the channel's adapter, and each result of
 * the adapter is passed on to the listener that the game registers.
 */
public class PlatformInterface {
	/** Receives each result by its name, with its JSON text or value. */
	public interface Listener {
		void onResult(String name, String value);
	}

	/** Loaded once from dodsdk.properties, which ships with the main code. */
	static final Properties sdkCfg = new Properties();
	static {
		try (InputStream in = PlatformInterface.class.getResourceAsStream("/dodsdk.properties")) {
			sdkCfg.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
	private static Listener listener;

	/** The game's one call: creates and inits the channel's adapter and hands it to the game. */
	public static IThirdPlatform start(Activity activity, Bundle bundle, Listener gameListener) {
		listener = gameListener;
		IThirdPlatform platform = new ThirdPlatform();
		platform.initWithInstance(activity, bundle);
		return platform;
	}

	public static String GetDodSdkCfg(String key) {
		return sdkCfg.getProperty(key);
	}

	public static void PlatformToGameLogout() {
		listener.onResult("PlatformToGameLogout", "");
	}

	public static void onLoginSuccess(JSONObject data) {
		listener.onResult("onLoginSuccess", data.toString());
	}

	public static void onLoginCancel(JSONObject data) {
		listener.onResult("onLoginCancel", data.toString());
	}

	public static void onPaySuccess(JSONObject data) {
		listener.onResult("onPaySuccess", data.toString());
	}

	public static void onPayCancel(int code) {
		listener.onResult("onPayCancel", String.valueOf(code));
	}

	public static void OnPlatformExit(boolean exit) {
		listener.onResult("OnPlatformExit", String.valueOf(exit));
	}
}
