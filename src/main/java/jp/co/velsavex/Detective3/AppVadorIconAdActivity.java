/*
 * Builds a single AppVador icon ad in the top-right corner of the shared frame layout and ties its
 * lifetime to the activity. onCreate calls initIconAd, which creates the container and the ad view
 * and starts loading. onCreate then wraps the container in a RelativeLayout that it adds to
 * mFramelayout. The container starts hidden and is reached through the protected static
 * iconAdViewAppVador field. onDestroy stops the ad and clears the static reference to it.
 */
package jp.co.velsavex.Detective3;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.appvador.ad.AdListener;
import com.appvador.ad.AdResult;
import com.appvador.ad.AdView;

public class AppVadorIconAdActivity extends AdstirActivity{
	private static final String TAG = "AppVadorIconAdActivity";
	
	/**
	 * Protected and static, so subclasses and static methods can change its visibility without an
	 * instance.
	 */
	protected static LinearLayout iconAdViewAppVador;
	
	private static AdView appvadorIconView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		
		RelativeLayout adMain = new RelativeLayout(this);
		// Must run before addView, because it is what creates iconAdViewAppVador; adding first
		// would pass null.
		initIconAd();
		adMain.addView(iconAdViewAppVador);
		mFramelayout.addView(adMain);
		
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
       // appvadorIconView is static and is assigned only in initIconAd, so this relies on onCreate
       // having completed for this instance.
       appvadorIconView.stop();
       appvadorIconView = null;
    }  
	
	protected void onPause() {
	   super.onPause();
	}

    
	private void initIconAd() {

    	//広告のピクセルサイズを計算
		int dwHeight = 0;
		int dwWidth = 0;
		 
	    DisplayMetrics metrics = new DisplayMetrics();
	    WindowManager windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
	    windowManager.getDefaultDisplay().getMetrics(metrics);
	 
	    // Converts 50 dp to pixels. For example, density 2.0 gives a 100 by 100 px square, and the
	    // 10 dp padding below becomes 20 px.
	    dwHeight = (int)(50 * metrics.density);
	    dwWidth = dwHeight;
	 
	    int dwLinePadding = (int)(10 * metrics.density);


	    iconAdViewAppVador = new LinearLayout(this);

		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(dwWidth, dwHeight);
	    param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// Equal top and bottom margins keep the icon one padding below the top edge.
		param.setMargins(0,  dwLinePadding, 0, dwLinePadding);
		iconAdViewAppVador.setLayoutParams(param);
		
 		// The loop runs once, so exactly one ad view is built and stored in the static field.
 		for(int ii=0; ii<1; ii++){
 	   		// Weight 1 splits the container width among the icons; with a single icon it takes the
 	   		// whole square.
 	   		LinearLayout.LayoutParams layoutSubParams = 
 	   				new LinearLayout.LayoutParams(dwWidth, dwHeight, 1);
 	   		
 	   	 // 表示するアプリの状態を変更するフラグをtrue/false で設定
 	   	 boolean appStatus = true; // true:稼働中のアプリ false:開発中のアプリ
 	   	 // 表示するアプリが年齢制限のあるものかどうかを設定
 	   	 boolean ageSetting = true; // true:年齢制限あり false:年齢制限なし
 	   		
 	   		// me is the inherited static activity reference. The two flags mark the app as live
 	   		// and as age-restricted.
 	   		appvadorIconView = new AdView(me, "YOUR_APPVADOR_ICON_KEY", appStatus, ageSetting);   
  	   		appvadorIconView.setLayoutParams(layoutSubParams);
  	   		// Right padding keeps the icon clear of the screen edge.
  	   		appvadorIconView.setPadding(0, 0, dwLinePadding, 0);
  	   		appvadorIconView.setAdListener(new AdListener(){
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
  	   			}
  	   		});
  	   		// Loading starts here even though the container is hidden below, so an ad can already
  	   		// be loaded when the container is shown.
  	   		appvadorIconView.adStart();
  	   		iconAdViewAppVador.addView(appvadorIconView);
 		}
 		// Stays hidden until other code sets iconAdViewAppVador visible.
 		iconAdViewAppVador.setVisibility(View.GONE);
    }
}
