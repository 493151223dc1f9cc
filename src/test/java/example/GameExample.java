/*
 * Walks the game's whole flow once and prints each result: it starts the adapter with a printing
 * listener, logs in, pays, sends a server id, logs out and exits, then sets a QuickSDK listener
 * and works every toolbar row before removing the toolbar. Nothing is asserted, so it shows
 * behaviour rather than checking it.
 */
package example;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import com.galrodex.platform.IThirdPlatform;
import com.galrodex.platform.PlatformInterface;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.undefined.toolbar.ToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The game's and the host's part, under Robolectric: mvn -B test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		IThirdPlatform platform = PlatformInterface.start(activity, null,
				(name, value) -> System.out.println("game got " + name + " " + value));
		platform.login();
		platform.doSdkPay("gem60", "60 Gems", "", 1, 6f, "order-1");
		platform.DealMessage(1, "server-1");
		// setServer writes its argument to the log under the OperateCenter tag, and this echoes
		// those lines.
		ShadowLog.getLogsForTag("OperateCenter").forEach(log -> System.out.println("sdk log: " + log.msg));
		platform.GameToPlatformLogout();
		platform.exitGame();

		QuickSDK.getInstance().setUserListener(new QuickSDK.UserListener() {
			public void onLogin(String uid) {
				System.out.println("game heard login " + uid);
			}

			public void onLogout() {
				System.out.println("game heard logout");
			}
		});
		ToolBar.init(activity);
		ToolBar.show();
		WindowManager wm = (WindowManager) activity.getApplication().getSystemService(Context.WINDOW_SERVICE);
		ShadowWindowManagerImpl windows = Shadow.extract(wm);
		// The window added last is taken as the toolbar, since the activity's own window is
		// already there.
		ViewGroup bar = (ViewGroup) windows.getViews().get(windows.getViews().size() - 1);
		// Show records comes last so its dialog lists what the first three rows did.
		for (int item : new int[] { 1, 2, 3, 0 }) {
			bar.getChildAt(0).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			// setContentView put the ListView as the only child of the dialog's content frame.
			ListView items = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
			System.out.println("toolbar item: " + items.getItemAtPosition(item));
			items.performItemClick(null, item, item);
		}
		System.out.println("message shown: " + ShadowToast.getTextOfLatestToast());
		System.out.println("test records:\n" + Shadow.<ShadowAlertDialog>extract(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ToolBar.hide();
		ToolBar.destroy();
		System.out.println("toolbar removed: " + !windows.getViews().contains(bar));
	}
}
