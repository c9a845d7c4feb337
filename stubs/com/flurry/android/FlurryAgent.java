// Stand-in for the Flurry SDK (Maven Central has it only from 12.1.0, which lacks
// onStartSession(Context, String)): keeps and logs the events of its session; nothing is sent.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FlurryAgent {
	private static final String TAG = "FlurryAgent";
	private static final List<String> events = new ArrayList<String>();

	public static void onStartSession(Context context, String apiKey) {
		Log.d(TAG, "onStartSession:" + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.d(TAG, "onEndSession:" + events);
		events.clear();
	}

	public static void logEvent(String eventName) {
		events.add(eventName);
		Log.d(TAG, "logEvent:" + eventName);
	}
}
