/*
 * Checks the adapter against the cn.m4399.operate SDK classes: each test starts an adapter on a
 * Robolectric activity, records each game callback as "name value" in results, and reads Android
 * log output through ShadowLog, restoring any static state it changes in finally.
 */
package com.galrodex.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.m4399.operate.OperateCenter;

import com.galrodex.utils.DodLog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlatformInterfaceTest {
	private final List<String> results = new ArrayList<>();
	private IThirdPlatform platform;

	private IThirdPlatform start() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Each start replaces PlatformInterface's static listener, so only the latest adapter's
		// callbacks land in results.
		return PlatformInterface.start(activity, null, (name, value) -> results.add(name + " " + value));
	}

	private boolean logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
	}

	@Before
	public void setUp() {
		platform = start();
	}

	@Test
	public void startInitsSdkWithAppKey() {
		assertTrue(logged(DodLog.TAG, "doInit appKey:test-game-key"));
		assertTrue(logged(DodLog.TAG, "isInit:true"));
	}

	@Test
	public void loginReportsTokenAndUid() throws Exception {
		assertEquals(1, platform.login());
		assertEquals(1, results.size());
		assertTrue(results.get(0).startsWith("onLoginSuccess "));
		JSONObject data = new JSONObject(results.get(0).substring("onLoginSuccess ".length()));
		assertFalse(data.getString("token").isEmpty());
		assertFalse(data.getString("uid").isEmpty());
	}

	@Test
	public void loginWithoutAppKeyIsCancelWithCode() {
		// sdkCfg is static and shared by later tests, so the key goes back in finally even if
		// start throws; a second start is needed because setUp's adapter already used the key.
		String appKey = (String) PlatformInterface.sdkCfg.remove("AppKey");
		try {
			platform = start();
		} finally {
			PlatformInterface.sdkCfg.setProperty("AppKey", appKey);
		}
		assertTrue(logged(DodLog.TAG, "isInit:false"));
		assertEquals(1, platform.login());
		// OperateCenter.login answers a failed init with NOT_INITIALIZED, which is 1, so the
		// expected text is [onLoginCancel {"code":1}].
		assertEquals("[onLoginCancel {\"code\":" + OperateCenter.NOT_INITIALIZED + "}]", results.toString());
	}

	@Test
	public void logoutReachesGame() {
		// OperateCenter.logout notifies only while a user is signed in, so the test logs in first
		// and clears that login result.
		platform.login();
		results.clear();
		platform.GameToPlatformLogout();
		assertEquals("[PlatformToGameLogout ]", results.toString());
	}

	@Test
	public void unpaidPayIsCancel() {
		platform.doSdkPay("item1", "Gems", "", 1, 6.99f, "order1");
		assertEquals("[onPayCancel -2]", results.toString());
	}

	@Test
	public void paidPayIsSuccessWithEmptyObject() throws Exception {
		// paid is private and static with no setter, so reflection flips it; finally resets it so
		// later pay tests still see unpaid.
		Field paid = OperateCenter.class.getDeclaredField("paid");
		paid.setAccessible(true);
		paid.set(null, true);
		try {
			platform.doSdkPay("item1", "Gems", "", 1, 6f, "order1");
		} finally {
			paid.set(null, false);
		}
		assertEquals("[onPaySuccess {}]", results.toString());
	}

	@Test
	public void dealMessageHandsOnlyIdOneToSdk() {
		// setServer logs "server: " plus its argument under the OperateCenter tag, so the two
		// checks show which id reached it.
		platform.DealMessage(1, "s1");
		platform.DealMessage(2, "s2");
		assertTrue(logged("OperateCenter", "server: s1"));
		assertFalse(logged("OperateCenter", "server: s2"));
	}

	@Test
	public void exitGameConfirmsAtOnce() {
		assertEquals(1, platform.exitGame());
		assertEquals("[OnPlatformExit true]", results.toString());
	}

	@Test
	public void channelFacts() {
		assertEquals("4399", platform.getChannelName());
		assertTrue(platform.supportSwitchAccount());
		assertFalse(platform.quickLogin());
	}
}
