/*
 * Fetches splspf.json once, blocking, through CheckRecomJson.readJson. It exposes the bannerType
 * string, or null when the fetch failed or the key is missing.
 */
package jp.co.velsavex.Detective3;

import org.json.JSONObject;

/**
 * Reads the banner setting (splspf.json) from the game's server when it is made. A server that
 * can't be reached gives null.
 */
public class CheckSplSpfJson {
	private static final String TAG = "CheckSplSpfJson";
	
	private JSONObject json;
	
	public CheckSplSpfJson(){
		json = CheckRecomJson.readJson("splspf.json");
	}
	
	public String getBannerTypeStr(){
		return json == null ? null : json.optString("bannerType", null);
	}
}
