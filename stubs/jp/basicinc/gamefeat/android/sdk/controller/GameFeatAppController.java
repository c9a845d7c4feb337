// Stand-in for the GameFeat SDK's controller (not served by any registry): logs what it is told.
package jp.basicinc.gamefeat.android.sdk.controller;

import android.content.Context;
import android.util.Log;

public class GameFeatAppController {
	private static final String TAG = "GameFeatAppController";

	public void activateGF(Context context, boolean a, boolean b, boolean c) {
		Log.d(TAG, "activateGF:" + a + "_" + b + "_" + c);
	}

	public void show(Context context) {
		Log.d(TAG, "show");
	}
}
