// Stand-in for the AppVador SDK's ad result (not served by any registry): the key of the ad.
package com.appvador.ad;

public class AdResult {
	public final String key;

	AdResult(String key) {
		this.key = key;
	}
}
