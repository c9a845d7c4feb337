/*
 * Creates a GameFeat controller when the activity is created, activates it on every start, and
 * offers a static call that opens the GameFeat screen. The controller is static, so showGameFeat
 * works only after onCreate has run.
 */
package jp.co.velsavex.Detective3;

import android.os.Bundle;
import android.util.Log;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;

public class GameFeatActivity extends VelsavexActivity{
	private static final String TAG = "GameFeatActivity";
	
	//────────────────────────────────
	// Gamefeat
	//────────────────────────────────
	private static GameFeatAppController gfAppController;
	
    @Override
    protected void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	gfAppController  = new GameFeatAppController();
    }
    
    @Override
    protected void onStart() {
       super.onStart();	
       gfAppController.activateGF(me, false, false, false);
    }

    @Override
    protected void onStop() {
       super.onStop();
    }
	
	@Override
    protected void onDestroy() {
       super.onDestroy();
    }
	
	protected void onPause() {
	   super.onPause();
	}
	   
	public static void showGameFeat(){
		Log.d(TAG, "showGameFeat");
		// Clearing the flag stops GoodAdHelper.doOnResume from showing an interstitial on the next
		// resume, such as the return from GameFeat.
		GoodAdHelper.setGoodAdFlg(false);
		gfAppController.show(me);
	}
	   
	
}
