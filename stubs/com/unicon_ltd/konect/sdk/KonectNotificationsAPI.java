// Stand-in for the Konect SDK's local notifications (not served by any registry): each
// notification is an alarm, one per type, that reopens the activity given to initialize with its
// type and title; processIntent hands such an intent to the callback.
package com.unicon_ltd.konect.sdk;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Date;

public class KonectNotificationsAPI {
	private static final String TAG = "KonectNotificationsAPI";
	private static final String EXTRA_TYPE = "konect_type";
	private static final String EXTRA_TITLE = "konect_title";
	private static Context context;
	private static IKonectNotificationsCallback callback;

	public static void initialize(Context context, IKonectNotificationsCallback callback) {
		KonectNotificationsAPI.context = context;
		KonectNotificationsAPI.callback = callback;
	}

	public static void setupNotifications() {
		Log.d(TAG, "setupNotifications:" + context.getClass().getSimpleName());
	}

	public static void scheduleLocalNotification(String title, Date date, String type) {
		Intent intent = typeIntent(type).putExtra(EXTRA_TYPE, type).putExtra(EXTRA_TITLE, title);
		alarmManager().set(AlarmManager.RTC_WAKEUP, date.getTime(), pendingIntent(intent));
	}

	public static void cancelLocalNotification(String type) {
		alarmManager().cancel(pendingIntent(typeIntent(type)));
	}

	public static void processIntent(Intent intent) {
		if (intent != null && intent.hasExtra(EXTRA_TYPE)) {
			callback.onLaunchFromNotification(intent.getStringExtra(EXTRA_TYPE), intent.getStringExtra(EXTRA_TITLE));
		}
	}

	private static AlarmManager alarmManager() {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	// The intent that reopens the activity for one type: intents of the same type match, whatever
	// their extras, so each type has one pending intent.
	private static Intent typeIntent(String type) {
		return new Intent(context, context.getClass()).setData(Uri.parse("konect:" + type));
	}

	private static PendingIntent pendingIntent(Intent intent) {
		return PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
