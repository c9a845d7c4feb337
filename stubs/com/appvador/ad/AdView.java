// Stand-in for the AppVador SDK's ad view (not served by any registry): no ad is fetched; adStart
// reports success when the device has a network and failedToReceiveAd when it has none.
package com.appvador.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {
	private static final String TAG = "AppVadorAdView";
	private final String key;
	private AdListener listener;

	public AdView(Context context, String key, boolean appStatus, boolean ageSetting) {
		super(context);
		this.key = key;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void adStart() {
		ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		Log.d(TAG, "adStart:" + key);
		if (info != null && info.isConnected()) {
			listener.adLoadSucceeded(new AdResult());
		} else {
			listener.failedToReceiveAd(new AdResult());
		}
	}

	public void stop() {
		Log.d(TAG, "stop:" + key);
	}
}
