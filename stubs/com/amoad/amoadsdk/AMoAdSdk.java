// Stand-in for the AMoAd SDK (not served by any registry): keeps this install's UUID and logs
// what would be sent.
package com.amoad.amoadsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class AMoAdSdk {
	private static final String TAG = "AMoAdSdk";

	public static void sendUUID(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		String uuid = prefs.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			prefs.edit().putString("uuid", uuid).apply();
		}
		Log.d(TAG, "sendUUID:" + uuid);
	}
}
