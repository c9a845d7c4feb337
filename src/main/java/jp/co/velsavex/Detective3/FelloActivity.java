/*
 * Sets up Konect notifications when the activity is created, and offers static calls to schedule
 * and cancel local notifications keyed by a work type. onNewIntent stores each new intent, so the
 * following onResume passes the latest notification intent to processIntent.
 */
package jp.co.velsavex.Detective3;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unicon_ltd.konect.sdk.IKonectNotificationsCallback;
import com.unicon_ltd.konect.sdk.KonectNotificationsAPI;

import java.util.Date;

public class FelloActivity extends AMoAdActivity{
	private static final String TAG = "FelloActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

	   
        IKonectNotificationsCallback callback = new NotificationsCallback();

        KonectNotificationsAPI.initialize(this, callback);

        KonectNotificationsAPI.setupNotifications();



    }
    
    /**
     * Multiplying by 1000L keeps the millisecond offset in long arithmetic, so large delays cannot
     * overflow int; a workTime of 3600 schedules one hour ahead. workType is the same key that
     * cancelFelloLocalNotification passes.
     */
    public static void showFelloLocalNotification(String title, int workTime, String workType){
    	Log.d(TAG, "showFelloLocalNotification:" + workType);
    	// workTime is the delay in seconds from now.
    	KonectNotificationsAPI.scheduleLocalNotification(title, new Date(System.currentTimeMillis() + workTime * 1000L), workType);

    }
    
    public static void cancelFelloLocalNotification(String workType){
    	Log.d(TAG, "cancelFelloLocalNotification:" + workType);
    	KonectNotificationsAPI.cancelLocalNotification(workType);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onNewIntent(android.content.Intent)
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in onResume would still return the intent that launched the
        // activity.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // process intent from notification
        KonectNotificationsAPI.processIntent(getIntent());
    }
}
