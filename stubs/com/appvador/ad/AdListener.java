// Stand-in for the AppVador SDK's ad listener (not served by any registry).
package com.appvador.ad;

public interface AdListener {
	void adDidTap(AdResult result);

	void adLoadSucceeded(AdResult result);

	void detachedFromWindow(AdResult result);

	void failedToReceiveAd(AdResult result);
}
