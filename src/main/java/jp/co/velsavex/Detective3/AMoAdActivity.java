/*
 * Sends the device identifier to the AMoAd SDK when the activity is created, and offers static
 * entry points for opening the AMoAd wall and for the ad button request. The static methods act
 * through the inherited static field me, so they depend on it referring to a live activity.
 */
package jp.co.velsavex.Detective3;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.amoad.amoadsdk.AMoAdSdk;
import com.amoad.amoadsdk.AMoAdSdkWallActivity;

public class AMoAdActivity extends TapJoyActivity{
	private static final String TAG = "AMoAdActivity";	
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		AMoAdSdk.sendUUID(this);

	}	

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
       
        
    }
    
    /**
     * Starts the AMoAd wall activity from whatever activity me refers to.
     */
    public static void showAppliPromotion(){
    	Intent intent = new Intent(me, AMoAdSdkWallActivity.class);
        me.startActivity(intent);
    }
    
    /**
     * Only logs the requested type, visibility, position and size, joined with underscores. No
     * view is created, shown or moved.
     */
    public static void setAmoadButton(int type, boolean isShowBtnAmoad, float x, float y, 
    		float SP_width, float SP_height){
    	Log.d(TAG, "setAmoadButton:" + type + "_"
    			+ isShowBtnAmoad + "_"
    			+ x + "_"
    			+ y + "_"
    			+ SP_width + "_"
    			+ SP_height);
    }
    
}
