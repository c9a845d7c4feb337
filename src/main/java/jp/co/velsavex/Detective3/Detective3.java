/*
 * Main game activity. It loads the native library "game". On creation, if a mobile or Wi-Fi
 * connection is active, it reads a recommendation through CheckRecomJson and shows a yes/no dialog
 * when the recommendation's flag is set and the named package is not installed. Tapping yes logs a
 * Flurry event and opens the URL. showIconAd is the static entry point that picks which icon ad
 * rows are visible for a scene, posting the change to the UI thread through me. onResume passes
 * the stored activity to GoodAdHelper, which may show an interstitial.
 */
package jp.co.velsavex.Detective3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.flurry.android.FlurryAgent;

import java.util.List;

public class Detective3 extends FelloActivity {
	/**
	 * Set in onCreate and read in onResume; it holds the most recently created instance.
	 */
	private static Activity activity = null;
	
	static {
		// Runs once, when the class is initialised, before any instance exists.
		System.loadLibrary("game");
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		activity = this;
		
		// Makes the hardware volume keys adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// The recommendation is read only when isOnline reports a mobile or Wi-Fi connection.
		if(this.isOnline()){
			Log.d("myTag", "online");
			CheckRecomJson cr = new CheckRecomJson();
			Log.d("myTag", "flg:" + cr.checkFlg());
			Log.d("myTag", "installed:" + this.checkInstalled(cr.getScheme()));
			
			// The dialog needs the flag set and a scheme that matches no installed package. A null
			// scheme never matches, so it counts as not installed.
			if(cr.checkFlg() && !this.checkInstalled(cr.getScheme())){
				this.createRecomDialog( cr.getTitle(), cr.getUrl() );
				
				// Without 「 getAppName gives the whole title.
				FlurryAgent.logEvent("POPUP_SHOW:" + getAppName(cr.getTitle()));
				
			}
			
		}
	
	}
	
	@Override
    public void onResume() {
		super.onResume();
		// Passes the static activity, which is this instance unless a later Detective3 has
		// replaced it.
		GoodAdHelper.doOnResume( activity );
	}

	/**
	 * Scene 0 shows only the in-game icons. Scene 1 shows iconAdViewHouseAd and iconAdView. Scene
	 * 2 shows the ending and imobile rows, scene 3 only the imobile row, and any other value hides
	 * everything. Changes go through runOnUiThread because Android views must be changed on the UI
	 * thread.
	 */
	public static void showIconAd(int sceneFlg){
		switch(sceneFlg){
		case 0:
			me.runOnUiThread(new Runnable(){
				public void run(){
					// Each branch sets all four rows and the in-game icons explicitly, so the
					// result does not depend on the previous scene.
					iconAdViewHouseAd.setVisibility(View.GONE);
					iconAdView.setVisibility(View.GONE);
					iconAdViewEnding.setVisibility(View.GONE);
					iconAdViewImobile.setVisibility(View.GONE);
					
					setIconInGameVisibility(View.VISIBLE);	 	               
				}
			});		
			break;
		case 1:
			me.runOnUiThread(new Runnable(){
				public void run(){

				
					iconAdViewHouseAd.setVisibility(View.VISIBLE);
					iconAdView.setVisibility(View.VISIBLE);
					iconAdViewEnding.setVisibility(View.GONE);
					iconAdViewImobile.setVisibility(View.GONE);
					
					setIconInGameVisibility(View.GONE);	 
				}
			});		
			break;
		case 2:
			me.runOnUiThread(new Runnable(){
				public void run(){
		 	  	   	   	
					iconAdViewHouseAd.setVisibility(View.GONE);
					iconAdView.setVisibility(View.GONE);
					iconAdViewEnding.setVisibility(View.VISIBLE);
					iconAdViewImobile.setVisibility(View.VISIBLE);
					
					setIconInGameVisibility(View.GONE);	 	               
				}
			});		
			break;
		case 3:
			me.runOnUiThread(new Runnable(){
				public void run(){		
					iconAdViewHouseAd.setVisibility(View.GONE);
					iconAdView.setVisibility(View.GONE);
					iconAdViewEnding.setVisibility(View.GONE);
					iconAdViewImobile.setVisibility(View.VISIBLE);
					
					setIconInGameVisibility(View.GONE);		 	               
				}
			});		
			break;
		default:
			me.runOnUiThread(new Runnable(){
				public void run(){		

					iconAdViewHouseAd.setVisibility(View.GONE);
					iconAdView.setVisibility(View.GONE);
					iconAdViewEnding.setVisibility(View.GONE);
					iconAdViewImobile.setVisibility(View.GONE);
					setIconInGameVisibility(View.GONE);
				}
			});		
			break;
		}
	}
	
	  // タイトル中の「」で囲まれたアプリ名を取り出す
	  private String getAppName(String title){
          // A null title throws NullPointerException at the first indexOf call.
          String appName;
          
          // For example, "Try 「Jet」 now" gives "Jet". Without 」 the rest of the title is returned,
          // and without 「 the whole title.
          appName = title.substring(title.indexOf("「") + 1);
          // If nothing follows 「, the remainder is empty; split still returns one element, so
          // index 0 never fails and the result is "".
          appName = appName.split("」")[0];

          
	   
	    return appName;
	  }
	  
	  private boolean checkInstalled(String scheme){
		  boolean isInstalled = false;
		  PackageManager pm = getPackageManager();
		  // Lists installed applications with flag 0; each package name is then compared with the
		  // scheme.
		  List<ApplicationInfo> infos = pm.getInstalledApplications(0);
		  for(ApplicationInfo ai : infos){
			  if(scheme != null && scheme.equals(ai.packageName)){
				  isInstalled = true;
				  break;
			  }
		  }
		  
		  return isInstalled;
	  }
	  
	  @Override
	  public boolean isOnline(){
		  boolean isOnline = false;
		  ConnectivityManager cm = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		  NetworkInfo info = cm.getActiveNetworkInfo();
		  if(info != null){
			  int nInfoType = info.getType();
			  // Only mobile or Wi-Fi counts; any other active connection type returns false.
			  if( nInfoType == ConnectivityManager.TYPE_MOBILE || 
				  nInfoType == ConnectivityManager.TYPE_WIFI){
				  Log.d("myTag", "NetworkInfo:" + info.getTypeName());
				  isOnline = true;
			  }
		  }
		  
		  return isOnline;
	  }
	  
	  private void createRecomDialog( final String title, final String url){
	        AlertDialog.Builder adb = new AlertDialog.Builder(this);
	
	        //タイトル・メッセージを設定する
	        adb.setTitle("お知らせ");
	        adb.setMessage(title);
	
	        //[はい]ボタンを設定する
	        adb.setPositiveButton("はい",
	        new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	                	// Uses the same name extraction as the show event, so show and tap events
	                	// share the same suffix.
	                	FlurryAgent.logEvent("POPUP_TAP_YES:" + getAppName(title));
	                	Uri uri = Uri.parse(url);
	    				// ACTION_VIEW lets the system pick an app for the URL. If no app can
	    				// handle it, startActivity throws ActivityNotFoundException.
	    				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	    				startActivity(intent);  
	                }
	        });
	
	        //[いいえ]ボタンを設定する
	        adb.setNegativeButton("いいえ",
	          new DialogInterface.OnClickListener() {
	                 // Does nothing; pressing either button closes the dialog anyway.
	                 public void onClick(DialogInterface dialog, int which) {
	               
	                 }
	        });
	
	        //ダイアログを作成して表示する
	        AlertDialog ad = adb.create();
	        ad.show();
	}



}
