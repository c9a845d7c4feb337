/*
 * Builds three rows of five Asta icon ads over the shared frame layout: a title row at the top, an
 * in-game row at the bottom and an ending row centred vertically. Two IconLoader instances feed
 * them: iconAdTitle serves the title row, and iconAdEnding serves both the in-game row and the
 * ending row. onCreate calls initIconAd before adding the rows, because initIconAd creates them.
 * All rows start hidden and are shown through the protected static fields. onResume starts both
 * loaders and onPause stops them, so icons refresh only while the activity is in the foreground.
 */
package jp.co.velsavex.Detective3;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconLoader;

public class AstaActivity extends AdstirActivity{
//───────────────────────────
// ★自社広告処理
//───────────────────────────
	private static final String TAG = "AstaActivity";
	
	/**
	 * Feeds only the title row; iconAdEnding feeds two rows.
	 */
	private IconLoader<Integer> iconAdTitle;
	// ループアイコン表示広告
	private IconLoader<Integer> iconAdEnding;
	
	/**
	 * Static so that code without an instance, such as a static scene switch, can change each
	 * row's visibility.
	 */
	protected static LinearLayout iconAdViewHouseAd, iconAdViewEnding, iconAdView, 
								iconAdViewRight, iconAdViewLeft;

	private final int FP = ViewGroup.LayoutParams.FILL_PARENT;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		
		RelativeLayout adMain = new RelativeLayout(this);
		// initIconAd creates all three rows, so it has to run before the addView calls that use
		// them.
		initIconAd();
		adMain.addView(iconAdViewHouseAd);
		adMain.addView(iconAdView);
		adMain.addView(iconAdViewEnding);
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
    }  
	
	protected void onResume() {
	   super.onResume();
	   // Both loaders are created in onCreate, which Android always runs before onResume.
	   iconAdTitle.startLoading();  
	   iconAdEnding.startLoading();
	}

	@Override
	protected void onPause() {
	   super.onPause();
	   iconAdTitle.stopLoading();   
	   iconAdEnding.stopLoading();
	}
	
	private void initIconAd() {

		
		iconAdTitle = new IconLoader<Integer>("jp.co.velsavex.Jet", this);
		// ループアイコン表示広告
	    iconAdEnding = new IconLoader<Integer>("ast00284bxlxy6nk9vx1", this);
	    
	    iconAdTitle.setRefreshInterval(15);
	    iconAdEnding.setRefreshInterval(15);
		
    	//広告のピクセルサイズを計算
		int dwHeight = (int)(0.5f * getDpi() + 0.5f);
	    
	    // dwHeight above is half of getDpi() rounded to the nearest pixel. For example, 320 gives
	    // (int)(160 + 0.5) = 160, and 241 gives (int)(120.5 + 0.5) = 121.
	    iconAdViewHouseAd = new LinearLayout(this);
		iconAdView = new LinearLayout(this);
		
		// Full width and one icon high. With no position rules, this row sits at the top of
		// adMain.
		RelativeLayout.LayoutParams houseAdParam = new RelativeLayout.LayoutParams(FP, dwHeight);
		iconAdViewHouseAd.setGravity(Gravity.CENTER_HORIZONTAL);
		iconAdViewHouseAd.setLayoutParams(houseAdParam);
		
 		// Five cells of width 1 and weight 1 split the row width equally among the icons.
 		for(int ii=0; ii<5; ii++){
 			LinearLayout iconAdSubView = new LinearLayout(this);
 	   		LinearLayout.LayoutParams layoutSubParams = 
 	   				new LinearLayout.LayoutParams(1, dwHeight, 1);
  	   		iconAdSubView.setLayoutParams(layoutSubParams);
  	   		// The cast below requires that this call leaves an IconCell as the sub view's first
  	   		// child. If the child is not an IconCell, the cast throws ClassCastException; if there
  	   		// is no child, setShouldDrawTitle throws NullPointerException.
  	   		new Asta(this, iconAdSubView, iconAdTitle);
  	   		
  	   		iconAdViewHouseAd.addView(iconAdSubView);
  	   		
  	   		// アイコン下のテキスト欄設定
  	   		IconCell iconCell = (IconCell)iconAdSubView.getChildAt(0);
  	   		iconCell.setShouldDrawTitle(false);
 		}
 		iconAdViewHouseAd.setVisibility(View.GONE);
 		
 		
 		// ループアイコン設定(ゲーム画面)
	    int dwLinePadding = (int)(0.3f * getDpi());
	    
	    RelativeLayout.LayoutParams  iconadParam = new RelativeLayout.LayoutParams(FP, ViewGroup.LayoutParams.WRAP_CONTENT);
	    iconadParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    iconadParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    // The bottom margin is 0.3 of getDpi(), truncated; 320 gives 96 px above the bottom edge.
	    iconadParam.setMargins(0, 0, 0, dwLinePadding);
	    iconAdView.setLayoutParams(iconadParam);
	    
 		for(int ii=0; ii<5; ii++){
 			LinearLayout iconAdSubView = new LinearLayout(this);
 	   		LinearLayout.LayoutParams layoutSubParams = 
 	   				new LinearLayout.LayoutParams(1, dwHeight, 1);
  	   		iconAdSubView.setLayoutParams(layoutSubParams);
  	   		// Uses the ending loader, so the in-game row and the ending row draw icons from the
  	   		// same source.
  	   		new Asta(this, iconAdSubView, iconAdEnding);
  	   		
  	   		iconAdView.addView(iconAdSubView);
  	   		
  	   		IconCell iconCell = (IconCell)iconAdSubView.getChildAt(0);
  	   		iconCell.setShouldDrawTitle(false);
 		}
 		iconAdView.setVisibility(View.GONE);
 		
 		// ループアイコン設定(エンディング画面)
 		iconAdViewEnding = new LinearLayout(this);
 		// The band is two rows high with a top padding of one row, so the icons fill the lower
 		// half of a vertically centred band.
 		RelativeLayout.LayoutParams iconadEndingParam = new RelativeLayout.LayoutParams(FP, dwHeight * 2);
 		iconadEndingParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
 		iconadEndingParam.addRule(RelativeLayout.CENTER_VERTICAL);
 		iconAdViewEnding.setLayoutParams(iconadEndingParam);
 		
 		iconAdViewEnding.setPadding(0, dwHeight, 0, 0);
 		
 		
 		for(int ii=0; ii<5; ii++){
 			LinearLayout iconAdSubView = new LinearLayout(this);
 	   		LinearLayout.LayoutParams layoutSubParams = 
 	   				new LinearLayout.LayoutParams(1, dwHeight, 1);
  	   		iconAdSubView.setLayoutParams(layoutSubParams);
  	   		new Asta(this, iconAdSubView, iconAdEnding);
  	   		
  	   		iconAdViewEnding.addView(iconAdSubView);
  	   		
  	   		IconCell iconCell = (IconCell)iconAdSubView.getChildAt(0);
  	   		iconCell.setShouldDrawTitle(false);
 		}
 		iconAdViewEnding.setVisibility(View.GONE);
    }
}
