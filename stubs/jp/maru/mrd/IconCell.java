// Stand-in for the Asta icon SDK's cell (not served by any registry): an empty icon slot.
package jp.maru.mrd;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class IconCell extends View {
	private static final String TAG = "IconCell";

	public IconCell(Context context) {
		super(context);
	}

	public void setShouldDrawTitle(boolean shouldDrawTitle) {
		Log.d(TAG, "setShouldDrawTitle:" + shouldDrawTitle);
	}
}
