// Stand-in for the AdStir SDK's terminate call (not served by any registry): logs it.
package com.ad_stir;

import android.content.Context;
import android.util.Log;

public class AdstirTerminate {
	private static final String TAG = "AdstirTerminate";

	public static void init(Context context) {
		Log.d(TAG, "init:" + context.getClass().getSimpleName());
	}
}
