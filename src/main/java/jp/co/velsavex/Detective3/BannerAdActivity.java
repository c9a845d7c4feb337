/*
 * Chooses the bottom banner at creation: an AppVador banner when CheckSplSpfJson reports type "V",
 * otherwise an AdStir banner. If the AppVador banner fails to load, its listener adds an AdStir
 * banner and sets appvadorFailed. onPause and onDestroy read appvadorFailed and look up the banner
 * type again to decide which SDK to clean up. Their choice matches creation only when that lookup
 * returns the same value.
 */
package jp.co.velsavex.Detective3;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import com.ad_stir.AdstirTerminate;
import com.ad_stir.AdstirView;
import com.appvador.ad.AdListener;
import com.appvador.ad.AdResult;
import com.appvador.ad.AdView;

public class BannerAdActivity extends GameFeatActivity{

	private static final String TAG = "BannerAdActivity";
	private static CheckSplSpfJson cssj;
	
	
	
	private static AdView appvadorView;
	/**
	 * Starts false for each new instance; only the AppVador failure callback sets it.
	 */
	private boolean appvadorFailed = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		cssj = new CheckSplSpfJson();
		
		String type = cssj.getBannerTypeStr();
		Log.d(TAG, "type:" + type);
		// A null type, or any value other than "V", falls through to AdStir.
		if( type != null && type.equals("V")){
  	   		
	   		appvadorView = new AdView(me, "YOUR_APPVADOR_BANNER_KEY", false, false);    		
  		   	appvadorView.setGravity(Gravity.BOTTOM|Gravity.CENTER);		

	   		appvadorView.setAdListener(new AdListener(){
	 	   		//広告クリック時のコールバック
	   			@Override
	   			public void adDidTap(AdResult result) {
	   				Log.d(TAG, "adDidTap");
	   			}

	   			//広告を読み込みに成功したときのコールバック
	   			@Override
	   			public void adLoadSucceeded(AdResult result) {
	   				Log.d(TAG, "adLoadSucceeded");
	   			}

	   			//viewがwindowから外れたときのコールバック
	   			@Override
	   			public void detachedFromWindow(AdResult result) {
	   				Log.d(TAG, "detachedFromWindow");
	   			}

	   			//広告の読み込みに失敗したときのコールバック
	   			@Override
	   			public void failedToReceiveAd(AdResult result) {
	   				Log.d(TAG, "failedToReceivedAd");
	   				Log.d(TAG, "change banner to AdStir");

	  				AdstirView bannerView = 
	  						new AdstirView(me, "YOUR_ADSTIR_MEDIA_ID", 1);
	  				bannerView.setGravity(Gravity.BOTTOM|Gravity.CENTER);		
	  				// The failed AppVador view is not removed; the AdStir banner is added
	  				// alongside it with the same bottom-centre gravity.
	  				mFramelayout.addView(bannerView);

	  				// Makes onPause and onDestroy of this instance treat the banner as AdStir.
	  				appvadorFailed = true;
	   			}
	   		});
	   		appvadorView.adStart();
	   		mFramelayout.addView(appvadorView);
	   		
		}else{
			// ADSTIR AdView の初期化
			AdstirView bannerView = new AdstirView(me, 
					"YOUR_ADSTIR_MEDIA_ID", 1);
			bannerView.setGravity(Gravity.BOTTOM|Gravity.CENTER);		
			mFramelayout.addView(bannerView);
		}
	}
	
	@Override
    protected void onStart() {
       super.onStart();  
    }

    @Override
    protected void onStop() {
       super.onStop();
    }
	
	@Override
    protected void onDestroy() {
       super.onDestroy();
       if(appvadorFailed){
    	   // After a failover both SDKs have been used, so both are shut down.
    	   appvadorView.stop();
    	   appvadorView = null;
    	   AdstirTerminate.init(me);
       }else{
    	   // The type is looked up again rather than stored, so this branch follows the current
    	   // lookup result.
    	   String type = cssj.getBannerTypeStr();
    	   if( type != null && type.equals("V")){
		       appvadorView.stop();
		       appvadorView = null;
    	   }else{
    		   AdstirTerminate.init(me);
    	   }
       }
    } 
	
	protected void onPause() {
	   super.onPause();
	   if(appvadorFailed){
		   // AdstirTerminate.init runs on every pause while AdStir is in use, not only on destroy.
		   AdstirTerminate.init(me);
	   }else{
		   String type = cssj.getBannerTypeStr();
		   // An AppVador banner needs nothing on pause; it is stopped only in onDestroy.
		   if( type != null && type.equals("V")){
			   
		   }else{
			   AdstirTerminate.init(me);
		   }
	   }
	}
    
  
}
