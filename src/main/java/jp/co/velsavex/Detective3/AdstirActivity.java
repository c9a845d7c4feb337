/*
 * Adds two hidden LinearLayout slots to the shared mFramelayout once the parent onCreate has run,
 * as frame children 1 and 2 after the banner. The slots are held in static fields, so static
 * callers can switch them without an activity reference.
 */
package jp.co.velsavex.Detective3;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds the i-mobile icon slot and the in-game icon slot. Both start hidden; Detective3.showIconAd
 * switches them.
 */
public class AdstirActivity extends FlurryActivity{
	private static final String TAG = "AdstirActivity";
	
	/**
	 * Each onCreate reassigns this field, so it always points to the slot of the most recently
	 * created activity.
	 */
	protected static LinearLayout iconAdViewImobile;
	
	// ゲーム画面のアイコン
	private static LinearLayout iconAdViewInGame;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		// This must come first: mFramelayout is set during the parent onCreate chain, and the
		// addView calls below need it.
		super.onCreate(savedInstanceState);
		
		iconAdViewImobile = new LinearLayout(this);
		iconAdViewImobile.setVisibility(View.GONE);
		mFramelayout.addView(iconAdViewImobile);
		
		iconAdViewInGame = new LinearLayout(this);
		iconAdViewInGame.setVisibility(View.GONE);
		mFramelayout.addView(iconAdViewInGame);
	}
	
	/**
	 * Takes View.VISIBLE, INVISIBLE or GONE. Before any onCreate has run the field is null, so
	 * this call would throw NullPointerException.
	 */
	public static void setIconInGameVisibility(int visibility){
		iconAdViewInGame.setVisibility(visibility);
	}
}
