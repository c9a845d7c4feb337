/*
 * Robolectric tests of how the activity reacts to the server's recom.json and splspf.json. Each
 * start runs Host's server with chosen bodies (null means 404) before building the activity,
 * because its setup reads them. The assertions read the latest AlertDialog, started intents and
 * SDK log lines. Tests with several starts call tearDown between them so each start gets a fresh
 * server.
 */
package jp.co.velsavex.Detective3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.ad_stir.AdstirView;
import com.appvador.ad.AdView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GameServerTest {
	/**
	 * The flag is on, the scheme names a package, the title has a 「」-bracketed name, and the url
	 * is a market link.
	 */
	private static final String RECOM = "{\"flg\": true, \"scheme\": \"jp.co.velsavex.Jet\","
			+ " \"title\": \"新作「Jet」配信中！\", \"url\": \"market://details?id=jp.co.velsavex.Jet\"}";
	private HttpServer server;

	@After
	public void tearDown() {
		server.stop(0);
	}

	private ActivityController<Detective3> start(String recom, String splspf) throws Exception {
		// Must run before buildActivity, because it sets the serverUrl that the activity's setup
		// reads.
		server = Host.serve(recom, splspf);
		return Robolectric.buildActivity(Detective3.class).setup();
	}

	private static void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes VelsavexActivity.isOnline return false; the shadow keeps
		// this for the rest of the test.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	@Test
	public void recommendationDialogOpensTheUrlOnYes() throws Exception {
		Detective3 activity = start(RECOM, null).get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog title is fixed; the message is the JSON title.
		assertEquals("お知らせ", shadowOf(dialog).getTitle());
		assertEquals("新作「Jet」配信中！", shadowOf(dialog).getMessage());
		// The event carries only the text inside 「」, Jet, not the whole title.
		assertEquals(Arrays.asList("logEvent:POPUP_SHOW:Jet"), Host.logs("FlurryAgent").subList(0, 1));

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the click handling that the dialog posts, before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Host.logs("FlurryAgent").contains("logEvent:POPUP_TAP_YES:Jet"));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Yes opens the url field with ACTION_VIEW, not the scheme.
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=jp.co.velsavex.Jet", intent.getDataString());
	}

	@Test
	public void recommendationDialogOnlyClosesOnNo() throws Exception {
		Detective3 activity = start(RECOM, null).get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(Host.logs("FlurryAgent").contains("logEvent:POPUP_TAP_YES:Jet"));
	}

	@Test
	public void recommendationTitleWithoutBracketsIsLoggedWhole() throws Exception {
		// Without brackets, the whole title is used in both events.
		start(RECOM.replace("新作「Jet」配信中！", "新作配信中！"), null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Host.logs("FlurryAgent").containsAll(
				Arrays.asList("logEvent:POPUP_SHOW:新作配信中！", "logEvent:POPUP_TAP_YES:新作配信中！")));
	}

	@Test
	public void noRecommendationDialogWhenFlagOffInstalledOfflineOrUnreachable() throws Exception {
		// RECOM contains only one "true", the flag, so this turns the flag off.
		start(RECOM.replace("true", "false"), null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Called directly because @After runs only at the end; it stops this start's server before
		// the next start replaces it.
		tearDown();

		PackageInfo jet = new PackageInfo();
		jet.packageName = "jp.co.velsavex.Jet";
		jet.applicationInfo = new ApplicationInfo();
		jet.applicationInfo.packageName = jet.packageName;
		// Installing a package named by the scheme is expected to suppress the dialog. It is
		// deleted afterwards so the later starts here are unaffected.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(jet);
		start(RECOM, null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage(jet.packageName);
		tearDown();

		server = Host.serve(RECOM, null);
		// Stopping the server right after serving leaves serverUrl pointing at a port nobody
		// listens on, so the fetch fails with a connection error instead of a 404.
		server.stop(0);
		Robolectric.buildActivity(Detective3.class).setup();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Even with the server up, having no connection is expected to mean no dialog.
		goOffline();
		start(RECOM, null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void bannerFollowsTheServersTypeAndFallsBackToAdstir() throws Exception {
		ActivityController<Detective3> controller = start(null, "{\"bannerType\": \"V\"}");
		FrameLayout frame = controller.get().mFramelayout;
		// bannerType V puts an AppVador AdView as the banner at frame child 0.
		assertTrue(frame.getChildAt(0) instanceof AdView);
		ShadowLog.clear();
		controller.pause();
		// With the AppVador banner, pause logs no AdstirTerminate.
		assertEquals(Collections.emptyList(), Host.logs("AdstirTerminate"));
		controller.stop().destroy();
		assertEquals(Arrays.asList("stop:YOUR_APPVADOR_BANNER_KEY"), Host.logs("AppVadorAdView"));
		tearDown();

		controller = start(null, "{\"bannerType\": \"I\"}");
		assertTrue(controller.get().mFramelayout.getChildAt(0) instanceof AdstirView);
		controller.pause().stop().destroy();
		// By this point two AdstirTerminate lines are logged, counted since the clear after the
		// first start.
		assertEquals(2, Host.logs("AdstirTerminate").size());
		tearDown();

		goOffline();
		controller = start(null, "{\"bannerType\": \"V\"}");
		frame = controller.get().mFramelayout;
		// Offline, type V still leaves an AdstirView at child 0, with an AppVador view after it at
		// child 1.
		assertTrue(frame.getChildAt(0) instanceof AdstirView);
		assertTrue(frame.getChildAt(1) instanceof AdView);
		ShadowLog.clear();
		controller.pause();
		// Here a single pause logs one AdstirTerminate.
		assertEquals(1, Host.logs("AdstirTerminate").size());
	}
}
