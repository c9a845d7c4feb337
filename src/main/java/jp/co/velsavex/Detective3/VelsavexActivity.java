/*
 * Root of the activity hierarchy. onCreate records the instance in the static me and installs one
 * FrameLayout as the whole content view, and subclasses add to it after calling super. serverUrl
 * is the base that the JSON readers append file names to, and the tests overwrite it. isOnline
 * reports whether a connected network exists.
 */
package jp.co.velsavex.Detective3;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Base of the activity chain. Keeps the running activity in me for the static entry points that
 * the native code calls, and makes mFramelayout, to which every layer adds its views.
 */
public class VelsavexActivity extends Activity{
	private static final String TAG = "VelsavexActivity";
	
	protected static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";
	
	// ゲームサーバのアドレス(CheckRecomJson、CheckSplSpfJsonが読む)
	static String serverUrl = "http://127.0.0.1:8080/";
	
	/**
	 * Every onCreate overwrites this field, so it points to the most recently created instance,
	 * even after that instance is destroyed.
	 */
	protected static Activity me;
	
	protected FrameLayout mFramelayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		me = this;
		
		mFramelayout = new FrameLayout(this);
		setContentView(mFramelayout);
	}
	
	// 画面のdpi
	protected int getDpi(){
		// Returns a density bucket value, such as 160 for mdpi or 320 for xhdpi, not a measured
		// density.
		return getResources().getDisplayMetrics().densityDpi;
	}
	
	public boolean isOnline(){
		ConnectivityManager cm = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		Log.d(TAG, "isOnline:" + info);
		// When there is no active network, info is null and the result is false. The tests
		// simulate offline by setting the shadow's active network to null.
		return info != null && info.isConnected();
	}
}
