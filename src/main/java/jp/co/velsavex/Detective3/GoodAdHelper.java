/*
 * Holds a static flag that decides whether the next resume shows a GoodAd interstitial. doOnResume
 * shows it only for the Japan locale with the flag set, and then sets the flag to true. As a
 * result the first resume skips the interstitial, and later resumes show it unless
 * setGoodAdFlg(false) is called in between.
 */
package jp.co.velsavex.Detective3;

import android.app.Activity;
import android.util.Log;

import com.revolabinc.goodad.goodADSDK;

import java.util.Locale;

public class GoodAdHelper {
	private static final String TAG = "GoodAdHelper";
	private static boolean goodAdFlg = false;

	public static void doOnResume(Activity activity) {
		Log.v(TAG, "doOnResume()");
	   
		// GoodAdの表示
		Locale locale = Locale.getDefault();
		// Locale.JAPAN is ja_JP, so Japanese with any other country, or no country, does not
		// match.
		if (locale.equals(Locale.JAPAN)) {
		   if (GoodAdHelper.getGoodAdFlg()) {
		    	Log.d(TAG, "showGoodAd Interstitial");
		    	goodADSDK.showInterstitial(activity);
		   }
		}
		
		//最初はGOODADS表示しない
		GoodAdHelper.setGoodAdFlg(true);
	}

	public static void setGoodAdFlg(boolean flg) {
		Log.d(TAG, "setGoodAdFlg:" + flg);
		goodAdFlg = flg;
	}

	/**
	 * Returns the primitive field autoboxed, so the result is never null.
	 */
	public static Boolean getGoodAdFlg() {
		Log.d(TAG, "getGoodAdFlg:" + goodAdFlg);
		return goodAdFlg;
	}
}
