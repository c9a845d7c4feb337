package jp.co.velsavex.Detective3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FelloTest {
	private HttpServer server;
	private ActivityController<Detective3> controller;
	private ShadowAlarmManager alarms;

	@Before
	public void setUp() throws Exception {
		server = Host.serve(null, null);
		controller = Robolectric.buildActivity(Detective3.class).setup();
		alarms = shadowOf((AlarmManager) controller.get().getSystemService(Context.ALARM_SERVICE));
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void localNotificationsAreKeptByType() {
		FelloActivity.showFelloLocalNotification("朝です", 1000, "morning");
		FelloActivity.showFelloLocalNotification("夜です", 2000, "night");
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
		assertEquals(2, scheduled.size());
		assertEquals(1000, scheduled.get(0).getTriggerAtMs());
		Intent morning = shadowOf(scheduled.get(0).operation).getSavedIntent();
		assertEquals("朝です", morning.getStringExtra("konect_title"));
		assertEquals("morning", morning.getStringExtra("konect_type"));

		FelloActivity.cancelFelloLocalNotification("morning");
		scheduled = alarms.getScheduledAlarms();
		assertEquals(1, scheduled.size());
		assertEquals(2000, scheduled.get(0).getTriggerAtMs());
	}

	@Test
	public void resumeHandsANotificationsIntentToTheCallback() {
		assertEquals(Collections.emptyList(), Host.logs("NotificationsCallback"));
		FelloActivity.showFelloLocalNotification("夜です", 2000, "night");
		Intent night = shadowOf(alarms.getScheduledAlarms().get(0).operation).getSavedIntent();
		controller.pause().newIntent(night).resume();
		assertEquals(Arrays.asList("onLaunchFromNotification:night_夜です"), Host.logs("NotificationsCallback"));
	}
}
