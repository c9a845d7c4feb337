/*
 * Fetches a JSON object from serverUrl plus a file name on a worker thread and blocks the caller
 * until that thread ends. The constructor therefore returns only after the request has finished or
 * failed. The getters read keys of the result and give false or null when the fetch failed or a
 * key is absent. CheckSplSpfJson reuses readJson for its own file.
 */
package jp.co.velsavex.Detective3;

import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Reads the recommendation (recom.json) from the game's server when it is made. A server that
 * can't be reached gives false and nulls.
 */
public class CheckRecomJson {
	private static final String TAG = "CheckRecomJson";
	
	private JSONObject json;
	
	public CheckRecomJson(){
		json = readJson("recom.json");
	}
	
	// 通信はメインスレッドでは出来ないので、別スレッドで読んで待つ
	static JSONObject readJson(final String name){
		// This is a one-element array so the anonymous Runnable can write the result. It stays
		// null if any exception is thrown.
		final JSONObject[] result = new JSONObject[1];
		Thread thread = new Thread(new Runnable(){
			public void run(){
				try{
					HttpURLConnection con = (HttpURLConnection)new URL(VelsavexActivity.serverUrl + name).openConnection();
					// Each blocking step fails after 5 s without progress, which bounds how long
					// the join below can hang.
					con.setConnectTimeout(5000);
					con.setReadTimeout(5000);
					InputStream in = con.getInputStream();
					// The \\A delimiter makes next() return the whole stream as one token. An
					// empty body throws NoSuchElementException, malformed JSON throws
					// JSONException and a 404 throws from getInputStream; all are caught and leave
					// the result null.
					result[0] = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
					in.close();
				}catch(Exception e){
					Log.d(TAG, "readJson:" + name + ":" + e);
				}
			}
		});
		thread.start();
		try{
			// The join makes the call synchronous, so the calling thread, even the UI thread,
			// waits for the network. If it is interrupted, it returns whatever the result holds at
			// that moment.
			thread.join();
		}catch(InterruptedException e){
			Log.d(TAG, "readJson:" + e);
		}
		return result[0];
	}
	
	public boolean checkFlg(){
		// optBoolean gives false for a missing key, and it also accepts the string "true".
		return json != null && json.optBoolean("flg");
	}
	
	public String getScheme(){
		// The null fallback makes an absent key return null rather than an empty string.
		return json == null ? null : json.optString("scheme", null);
	}
	
	public String getTitle(){
		return json == null ? null : json.optString("title", null);
	}
	
	public String getUrl(){
		return json == null ? null : json.optString("url", null);
	}
}
