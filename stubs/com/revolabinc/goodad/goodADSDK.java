// Stand-in for the GoodAd SDK (not served by any registry): logs the interstitial it would show.
package com.revolabinc.goodad;

import android.app.Activity;
import android.util.Log;

public class goodADSDK {
	private static final String TAG = "goodADSDK";

	public static void showInterstitial(Activity activity) {
		Log.d(TAG, "showInterstitial");
	}
}
