/*
 * Drives the floating test toolbar through Robolectric: setUp registers a QuickSDK user listener
 * that records login and logout in heard, then shows the toolbar, and tearDown destroys it so the
 * next test starts with no toolbar window. Windows are read from the window manager's shadow, taps
 * reach the dialog, and rows are picked by position. TestRecordViewer, UserAdapter's uid counter
 * and SdkAdapter's flag are static and never reset, so checks only use prefixes, differences or
 * the value read before acting.
 */
package com.quicksdk.apiadapter.undefined.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManager;

import com.quicksdk.QuickSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolBarTest {
	private final List<String> heard = new ArrayList<>();
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// QuickSDK is a singleton, so each test's listener replaces the last one before any
		// toolbar action can call it.
		QuickSDK.getInstance().setUserListener(new QuickSDK.UserListener() {
			public void onLogin(String uid) {
				heard.add("login " + uid);
			}

			public void onLogout() {
				heard.add("logout");
			}
		});
		ToolBar.init(activity);
		ToolBar.show();
	}

	@After
	public void tearDown() {
		ToolBar.destroy();
	}

	private List<View> windows() {
		WindowManager wm = (WindowManager) activity.getApplication().getSystemService(Context.WINDOW_SERVICE);
		// The shadow's list is copied so removing the activity's decor view leaves the window
		// manager's own list untouched and only toolbar windows remain.
		List<View> views = new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews());
		views.remove(activity.getWindow().getDecorView());
		return views;
	}

	private StyledButton button() {
		// The toolbar window's first child is taken as its StyledButton; this cast fails if the
		// layout's order changes.
		return (StyledButton) ((ViewGroup) windows().get(0)).getChildAt(0);
	}

	private ToolBarDialog tap() {
		button().performClick();
		// The click goes through ToolBarClickListener to ToolBar.openDialog, and the newest dialog
		// is taken as the one it opened.
		return (ToolBarDialog) ShadowDialog.getLatestDialog();
	}

	private void pick(int item) {
		tap().listView.performItemClick(null, item, item);
	}

	private static void touch(View view, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private static int background(View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	public void showAndHideChangeTheWindowOnceEach() {
		assertEquals(1, windows().size());
		// A second show must not add a second window, and a second hide must not fail once the
		// window is gone.
		ToolBar.show();
		assertEquals(1, windows().size());
		ToolBar.hide();
		ToolBar.hide();
		assertEquals(0, windows().size());
		ToolBar.show();
		// destroy removes the window even straight after a show.
		ToolBar.destroy();
		assertEquals(0, windows().size());
	}

	@Test
	public void toolBarIsTheActivitysOwnWindow() {
		// A system window would need the overlay permission, which the game doesn't hold.
		WindowManager.LayoutParams params = ((ViewRootImpl) windows().get(0).getParent()).mWindowAttributes;
		assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION, params.type);
		// Matching the activity's token ties the window to the activity.
		assertSame(activity.getActivityToken(), params.token);
	}

	@Test
	public void dragMovesToolBar() {
		// Starting from 0,0, the down at 10,10 stores an offset of 10,10, so the move to 60,80
		// places the window at 60-10 and 80-10, that is 50,70.
		touch(button(), MotionEvent.ACTION_DOWN, 10, 10);
		touch(button(), MotionEvent.ACTION_MOVE, 60, 80);
		// The window itself, as the window manager holds it.
		WindowManager.LayoutParams params = ((ViewRootImpl) windows().get(0).getParent()).mWindowAttributes;
		assertEquals(50, params.x);
		assertEquals(70, params.y);
	}

	@Test
	public void tapOpensTheSameDialogAgain() {
		ToolBarDialog dialog = tap();
		assertTrue(dialog.isShowing());
		assertEquals(4, dialog.listView.getAdapter().getCount());
		dialog.dismiss();
		// After a dismiss, a second tap shows the same dialog instance again, not a new one.
		assertSame(dialog, tap());
		assertTrue(dialog.isShowing());
	}

	@Test
	public void testRecordsListWhatHappened() {
		pick(1);
		pick(2);
		pick(3);
		// Show records is picked last so its dialog already holds the lines added by logout,
		// switch and the toggle.
		pick(0);
		String records = shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
		assertTrue(records, records.contains("注销") && records.contains("登录: test") && records.contains("渠道有退出框"));
	}

	@Test
	public void logoutTellsGame() {
		pick(1);
		assertEquals("[logout]", heard.toString());
	}

	@Test
	public void switchAccountLogsInAgainAsNewUser() {
		pick(2);
		pick(2);
		// Switch runs login again and the shared counter moves up, so two picks give two different
		// uids such as test1 then test2.
		assertEquals(2, heard.size());
		assertTrue(heard.get(0).startsWith("login test"));
		assertNotEquals(heard.get(0), heard.get(1));
	}

	@Test
	public void exitDialogToggleFlipsBothWays() {
		// The flag carries over between tests, so expectations are built from the value read here,
		// not assumed false.
		boolean before = QuickSDK.getInstance().isShowExitDialog();
		pick(3);
		assertEquals(!before, QuickSDK.getInstance().isShowExitDialog());
		assertEquals(before ? "设置为渠道没有退出框" : "设置为渠道有退出框", ShadowToast.getTextOfLatestToast());
		pick(3);
		assertEquals(before, QuickSDK.getInstance().isShowExitDialog());
		assertEquals(before ? "设置为渠道有退出框" : "设置为渠道没有退出框", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buttonShowsPressedColoursWhileTouched() {
		StyledButton button = button();
		touch(button, MotionEvent.ACTION_DOWN, 5, 5);
		// background casts to ColorDrawable, so these checks rely on StyledButton painting a plain
		// colour.
		assertEquals(button.pressedColor, background(button));
		assertEquals(button.pressedTextColor, button.getCurrentTextColor());
		touch(button, MotionEvent.ACTION_UP, 5, 5);
		assertEquals(button.normalColor, background(button));
		assertEquals(button.normalTextColor, button.getCurrentTextColor());
	}

	@Test
	public void styledButtonStringColoursAndPressedResource() {
		StyledButton button = new StyledButton(activity, ' ');
		button.setNormalColor("#112233");
		button.setPressedColor("#445566");
		button.setNormalTextColor("#FFFFFF");
		button.setPressedTextColor("#000000");
		touch(button, MotionEvent.ACTION_DOWN, 5, 5);
		assertEquals(Color.parseColor("#445566"), background(button));
		assertEquals(Color.BLACK, button.getCurrentTextColor());
		// A colour resource set for the pressed state takes over the pressed background on the
		// next down, while the up still returns the normal colour.
		button.setPressedBgRes(android.R.color.holo_red_dark);
		touch(button, MotionEvent.ACTION_DOWN, 5, 5);
		assertEquals(activity.getColor(android.R.color.holo_red_dark), background(button));
		touch(button, MotionEvent.ACTION_UP, 5, 5);
		assertEquals(Color.parseColor("#112233"), background(button));
		assertEquals(Color.WHITE, button.getCurrentTextColor());
	}
}
