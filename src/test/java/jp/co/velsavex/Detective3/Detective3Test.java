/*
 * Robolectric tests of the assembled Detective3 activity. Each test starts a local HTTP server
 * that answers 404 for both JSON files, then builds and resumes the activity. The tests check the
 * view tree and the exact log lines the SDK classes write, which Host.logs reads by tag. Static
 * view fields are reassigned by each setup, so the tests read them only afterwards. tearDown stops
 * the server and restores the default locale that one test changes.
 */
package jp.co.velsavex.Detective3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ad_stir.AdstirView;
import com.amoad.amoadsdk.AMoAdSdkWallActivity;
import com.appvador.ad.AdView;
import com.sun.net.httpserver.HttpServer;

import jp.maru.mrd.IconCell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class Detective3Test {
	private HttpServer server;
	private ActivityController<Detective3> controller;
	private final Locale locale = Locale.getDefault();

	@Before
	public void setUp() throws Exception {
		// With both bodies null, neither fetch yields JSON, so no recommendation is read and frame
		// child 0 is an AdstirView, as the first test asserts.
		server = Host.serve(null, null);
		// setup() runs create, start and resume and makes the activity visible, so every test
		// begins from a resumed activity.
		controller = Robolectric.buildActivity(Detective3.class).setup();
	}

	@After
	public void tearDown() {
		server.stop(0);
		// The locale is restored because showGameFeatSkipsTheNextGoodAdOnly sets a Japanese
		// default, which would otherwise carry into later tests in the same JVM.
		Locale.setDefault(locale);
	}

	@Test
	public void startBuildsTheScreenAndOpensTheSdks() {
		Detective3 activity = controller.get();
		FrameLayout frame = activity.mFramelayout;
		// The content view is the frame itself, found as child 0 of android.R.id.content.
		assertSame(frame, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		// The frame holds four children in order: the banner, the i-mobile slot, the in-game slot,
		// and a RelativeLayout that holds the house-ad, icon and ending rows.
		assertEquals(4, frame.getChildCount());
		assertTrue(frame.getChildAt(0) instanceof AdstirView);
		assertSame(AdstirActivity.iconAdViewImobile, frame.getChildAt(1));
		assertEquals(View.GONE, frame.getChildAt(1).getVisibility());
		assertEquals(View.GONE, frame.getChildAt(2).getVisibility());
		RelativeLayout rows = (RelativeLayout) frame.getChildAt(3);
		assertSame(AstaActivity.iconAdViewHouseAd, rows.getChildAt(0));
		assertSame(AstaActivity.iconAdView, rows.getChildAt(1));
		assertSame(AstaActivity.iconAdViewEnding, rows.getChildAt(2));

		// Comparing whole lists checks that each SDK was opened exactly once during setup.
		assertEquals(Arrays.asList("activateGF:false_false_false"), Host.logs("GameFeatAppController"));
		// The UUID is random, so only the prefix is checked.
		assertTrue(Host.logs("AMoAdSdk").get(0).startsWith("sendUUID:"));
		assertEquals(Arrays.asList("setupNotifications:Detective3"), Host.logs("KonectNotificationsAPI"));
		// Pause then stop ends the Flurry session. Its line lists the events logged so far, which
		// can vary, so only its prefix is checked.
		controller.pause().stop();
		List<String> flurry = Host.logs("FlurryAgent");
		// subList(0, 1) pins the first Flurry line, the session start carrying FLURRY_API_KEY.
		assertEquals(Arrays.asList("onStartSession:YOUR_FLURRY_API_KEY"), flurry.subList(0, 1));
		assertTrue(flurry.get(1).startsWith("onEndSession:"));
	}

	@Test
	public void showIconAdShowsTheViewsOfEachScene() {
		// The in-game slot is private in AdstirActivity, so it is read as frame child 2.
		View inGame = controller.get().mFramelayout.getChildAt(2);
		// house ad, icon row, ending row, i-mobile, in-game
		int[][] scenes = { { 0, 8, 8, 8, 8, 0 }, { 1, 0, 0, 8, 8, 8 }, { 2, 8, 8, 0, 0, 8 }, { 3, 8, 8, 8, 0, 8 },
				{ 7, 8, 8, 8, 8, 8 } };
		// In the table, 0 is View.VISIBLE and 8 is View.GONE. Scene 0 shows only the in-game slot,
		// scene 1 the house-ad and icon rows, scene 2 the ending row and i-mobile slot, and scene
		// 3 only the i-mobile slot. Scene 7 hides everything. The scenes run in order on one
		// activity, so each must also hide what the previous one showed.
		for (int[] scene : scenes) {
			Detective3.showIconAd(scene[0]);
			View[] views = { AstaActivity.iconAdViewHouseAd, AstaActivity.iconAdView, AstaActivity.iconAdViewEnding,
					AdstirActivity.iconAdViewImobile, inGame };
			for (int i = 0; i < views.length; i++) {
				// The message names the scene and view index so a failure points at the exact cell
				// of the table.
				assertEquals("scene " + scene[0] + " view " + i, scene[i + 1], views[i].getVisibility());
			}
		}
	}

	@Test
	public void reportGameCountToFlurryLogsTheCountsItsCommentNames() {
		// Clears the start-up lines so only this test's Flurry lines are compared.
		ShadowLog.clear();
		// Each pair is a game count and a day index. Only counts 10, 25, 60 and 150 are expected
		// to log; 11, 26, 61 and 180 log nothing. Day 0 gives MONDAY, 5 gives SATURDAY and 6 gives
		// SUNDAY, and -1 is also expected to give SUNDAY.
		int[][] reports = { { 10, 0 }, { 11, 1 }, { 25, 5 }, { 26, 2 }, { 60, 6 }, { 61, 3 }, { 150, -1 }, { 180, 4 } };
		for (int[] report : reports) {
			FlurryActivity.reportGameCountToFlurry(report[0], report[1]);
		}
		// A plain event name is logged unchanged after the count events.
		FlurryActivity.reportFlurryWithEvent("CLEAR");
		List<String> expected = Arrays.asList("logEvent:PLAY_COUNT:MONDAY10", "logEvent:PLAY_COUNT:SATURDAY25",
				"logEvent:PLAY_COUNT:SUNDAY60", "logEvent:PLAY_COUNT:SUNDAY150", "logEvent:CLEAR");
		assertEquals(expected, Host.logs("FlurryAgent"));
	}

	@Test
	public void showGameFeatSkipsTheNextGoodAdOnly() {
		// The interstitial is expected on resume under Locale.JAPAN. The last step uses
		// Locale.JAPANESE, which has language ja but no country, and expects none.
		Locale.setDefault(Locale.JAPAN);
		ShadowLog.clear();
		// One pause and resume cycle under JAPAN shows one interstitial. The clear above drops the
		// one from setup, if any.
		controller.pause().resume();
		assertEquals(1, Host.logs("goodADSDK").size());

		// showGameFeat opens GameFeat and makes the next resume skip the interstitial. The resume
		// after that shows it again, so the skip lasts exactly one resume.
		GameFeatActivity.showGameFeat();
		assertEquals(Arrays.asList("show"), Host.logs("GameFeatAppController"));
		controller.pause().resume();
		assertEquals(1, Host.logs("goodADSDK").size());
		controller.pause().resume();
		assertEquals(2, Host.logs("goodADSDK").size());

		Locale.setDefault(Locale.JAPANESE);
		controller.pause().resume();
		assertEquals(2, Host.logs("goodADSDK").size());
	}

	@Test
	public void amoadOpensTheWallAndLogsTheButton() {
		// The wall is started as an activity; the shadow records the intent instead of launching
		// it.
		AMoAdActivity.showAppliPromotion();
		assertEquals(AMoAdSdkWallActivity.class.getName(),
				shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
		// The arguments are logged joined by underscores, with floats in Float.toString form, so
		// 2f reads 2.0.
		AMoAdActivity.setAmoadButton(1, true, 1.5f, 2f, 3f, 4f);
		assertEquals(Arrays.asList("setAmoadButton:1_true_1.5_2.0_3.0_4.0"), Host.logs("AMoAdActivity"));
	}

	@Test
	public void astaRowsHoldFiveHiddenCellsAndLoadWhileResumed() {
		// Each row is expected GONE, with five child layouts that each hold one IconCell at index
		// 0, where Asta inserts it.
		for (LinearLayout row : Arrays.asList(AstaActivity.iconAdViewHouseAd, AstaActivity.iconAdView,
				AstaActivity.iconAdViewEnding)) {
			assertEquals(View.GONE, row.getVisibility());
			assertEquals(5, row.getChildCount());
			for (int i = 0; i < 5; i++) {
				assertTrue(((LinearLayout) row.getChildAt(i)).getChildAt(0) instanceof IconCell);
			}
		}
		// Fifteen cells in all, three rows of five, each with its title turned off during setup.
		assertEquals(Collections.nCopies(15, "setShouldDrawTitle:false"), Host.logs("IconCell"));
		// Two loaders are started during setup: one with 5 cells and one with the other 10, both
		// refreshing every 15 s.
		assertEquals(Arrays.asList("startLoading:jp.co.velsavex.Jet cells:5 every 15s",
				"startLoading:ast00284bxlxy6nk9vx1 cells:10 every 15s"), Host.logs("IconLoader"));
		ShadowLog.clear();
		// Pausing stops both loaders, in the same order they started.
		controller.pause();
		assertEquals(Arrays.asList("stopLoading:jp.co.velsavex.Jet", "stopLoading:ast00284bxlxy6nk9vx1"),
				Host.logs("IconLoader"));
	}

	@Test
	public void appVadorIconSitsHiddenAtTheTopRight() {
		// Builds a separate AppVadorIconAdActivity; its setup assigns the static
		// iconAdViewAppVador.
		ActivityController<AppVadorIconAdActivity> icon = Robolectric.buildActivity(AppVadorIconAdActivity.class).setup();
		LinearLayout icons = AppVadorIconAdActivity.iconAdViewAppVador;
		assertEquals(View.GONE, icons.getVisibility());
		// The icon container is expected in the last frame child, a RelativeLayout.
		RelativeLayout adMain = (RelativeLayout) icon.get().mFramelayout
				.getChildAt(icon.get().mFramelayout.getChildCount() - 1);
		assertEquals(icons, adMain.getChildAt(0));
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) icons.getLayoutParams();
		// 50 dp in pixels: at Robolectric's default density of 1.0 this is 50 px, and at 2.0 it
		// would be 100.
		int size = (int) (50 * icon.get().getResources().getDisplayMetrics().density);
		assertEquals(size, params.width);
		assertEquals(size, params.height);
		// getRules() is indexed by rule verb, and TRUE (-1) marks a parent-alignment rule as set.
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(1, icons.getChildCount());
		assertTrue(icons.getChildAt(0) instanceof AdView);
		assertEquals(Arrays.asList("adStart:YOUR_APPVADOR_ICON_KEY"), Host.logs("AppVadorAdView"));
		// contains is used rather than equality, because stop only has to appear somewhere in the
		// teardown lines.
		icon.pause().stop().destroy();
		assertTrue(Host.logs("AppVadorAdView").contains("stop:YOUR_APPVADOR_ICON_KEY"));
	}

	@Test
	public void localNotificationsAreKeptByType() {
		// The second argument is in seconds: the alarm is expected at now + 1000 × 1000 ms, that
		// is 1000 s ahead. Robolectric's clock does not move between these calls, so the sum
		// matches exactly.
		FelloActivity.showFelloLocalNotification("朝です", 1000, "morning");
		FelloActivity.showFelloLocalNotification("夜です", 2000, "night");
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
		assertEquals(2, scheduled.size());
		assertEquals(ShadowSystem.currentTimeMillis() + 1000 * 1000, scheduled.get(0).getTriggerAtMs());
		// getSavedIntent returns the intent held by the PendingIntent, whose extras carry the
		// title and type.
		Intent morning = shadowOf(scheduled.get(0).operation).getSavedIntent();
		assertEquals("朝です", morning.getStringExtra("konect_title"));
		assertEquals("morning", morning.getStringExtra("konect_type"));

		// Cancelling by type alone removes only that type's alarm; the night alarm at 2000 s
		// remains.
		FelloActivity.cancelFelloLocalNotification("morning");
		scheduled = alarms().getScheduledAlarms();
		assertEquals(1, scheduled.size());
		assertEquals(ShadowSystem.currentTimeMillis() + 2000 * 1000, scheduled.get(0).getTriggerAtMs());
	}

	@Test
	public void resumeHandsANotificationsIntentToTheCallback() {
		// The plain start's intent has no notification extras, so no launch is reported.
		assertEquals(Collections.emptyList(), Host.logs("NotificationsCallback"));
		FelloActivity.showFelloLocalNotification("夜です", 2000, "night");
		Intent night = shadowOf(alarms().getScheduledAlarms().get(0).operation).getSavedIntent();
		// newIntent delivers the alarm's intent between pause and resume, as a tapped notification
		// reopens a running activity. After the resume, the callback's line is expected.
		controller.pause().newIntent(night).resume();
		assertEquals(Arrays.asList("onLaunchFromNotification:night_夜です"), Host.logs("NotificationsCallback"));
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) controller.get().getSystemService(Context.ALARM_SERVICE));
	}
}
