/*
 * Creates one IconCell that fills the given layout and inserts it at index 0, ahead of any
 * existing children, then registers the cell with the shared loader. The Asta object keeps no
 * state, so only the constructor's side effects matter.
 */
package jp.co.velsavex.Detective3;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconLoader;

/**
 * One icon cell: put into the given layout as its first child and joined to the given loader.
 */
public class Asta {
	private static final String TAG = "Asta";
	
	public Asta(Activity activity, LinearLayout iconAdSubView, IconLoader<Integer> loader){
		IconCell iconCell = new IconCell(activity);
		iconAdSubView.addView(iconCell, 0, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		loader.addIconCell(iconCell);
	}
}
