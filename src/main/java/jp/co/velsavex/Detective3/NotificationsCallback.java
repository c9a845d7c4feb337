/*
 * Receives the type and title of the notification that reopened the activity and only logs them,
 * joined as type_title. The tests read that log line to check delivery.
 */
package jp.co.velsavex.Detective3;

import android.util.Log;

import com.unicon_ltd.konect.sdk.IKonectNotificationsCallback;

/**
 * Told by Konect when the activity was opened from one of its local notifications.
 */
public class NotificationsCallback implements IKonectNotificationsCallback {
	private static final String TAG = "NotificationsCallback";
	
	@Override
	public void onLaunchFromNotification(String type, String title){
		Log.d(TAG, "onLaunchFromNotification:" + type + "_" + title);
	}
}
