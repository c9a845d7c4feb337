// Stand-in for the Asta icon SDK's loader (not served by any registry): keeps its cells and
// whether it loads; no icon is fetched.
package jp.maru.mrd;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class IconLoader<T> {
	private static final String TAG = "IconLoader";
	private final String mediaCode;
	private final List<IconCell> cells = new ArrayList<IconCell>();
	private int refreshInterval;

	public IconLoader(String mediaCode, Context context) {
		this.mediaCode = mediaCode;
	}

	public void setRefreshInterval(int seconds) {
		refreshInterval = seconds;
	}

	public void addIconCell(IconCell cell) {
		cells.add(cell);
	}

	public void startLoading() {
		Log.d(TAG, "startLoading:" + mediaCode + " cells:" + cells.size() + " every " + refreshInterval + "s");
	}

	public void stopLoading() {
		Log.d(TAG, "stopLoading:" + mediaCode);
	}
}
