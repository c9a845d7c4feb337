/*
 * Wraps Flurry analytics. A Flurry session runs from onStart to onStop. Static methods log play
 * counts and named events, and reportGameCountToFlurry logs play counts less often as the count
 * grows.
 */
package jp.co.velsavex.Detective3;

import android.os.Bundle;
import android.util.Log;

import com.flurry.android.FlurryAgent;

public class FlurryActivity extends HouseAdActivity{
	private static final String TAG = "FlurryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);

    }
    
    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, FLURRY_API_KEY);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }
    //────────────────────────────────
	// Flurryレポート　ゲームのプレイ回数
	//────────────────────────────────
    public static void reportGameCountToFlurry(int gameCount, int weekCount){
    	// weekCount 0 to 5 maps to Monday through Saturday; 6 and every other value keep SUNDAY.
    	String strHeader = "SUNDAY";
    	switch(weekCount){
	    	case 0:
	    		strHeader = "MONDAY";
	    		break;
	    	case 1:
	    		strHeader = "TUESDAY";
	    		break;
	    	case 2:
	    		strHeader = "WEDNESDAY";
	    		break;
	    	case 3:
	    		strHeader = "THURSDAY";
	    		break;
	    	case 4:
	    		strHeader = "FRIDAY";
	    		break;
	    	case 5:
	    		strHeader = "SATURDAY";
	    		break;
	    }
    	// There is no separator, so weekCount 2 with gameCount 15 gives PLAY_COUNT:WEDNESDAY15.
    	String strEvent = "PLAY_COUNT:" + strHeader + gameCount;
   		
   		// Counts up to 10 are always logged, including zero and negatives. From 11 to 30 only
   		// multiples of 5 are logged, from 31 to 150 only multiples of 30 (30 itself falls in the
   		// earlier band), and above 150 nothing.
   		if(gameCount <= 10){
       		FlurryAgent.logEvent(strEvent);
   		}else if(gameCount <=30){
   			if(gameCount % 5 == 0){
   	       		FlurryAgent.logEvent(strEvent);
   			}
   		}else if(gameCount <= 150){
   			if(gameCount % 30 == 0 ){
   	       		FlurryAgent.logEvent(strEvent);
       		}
   		}       
    
        
    } 	
    
    public static void reportFlurryWithEvent(String eventName){
    	Log.d(TAG, "reportFlurryWithEvent:" + eventName);
    	FlurryAgent.logEvent(eventName);
    }
}
