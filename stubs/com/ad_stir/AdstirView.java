// Stand-in for the AdStir SDK's banner view (not served by any registry): an empty banner slot.
package com.ad_stir;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

public class AdstirView extends LinearLayout {
	private static final String TAG = "AdstirView";

	public AdstirView(Context context, String mediaId, int spot) {
		super(context);
		Log.d(TAG, "AdstirView:" + mediaId + "_" + spot);
	}
}
