package jp.co.velsavex.Detective3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.appvador.ad.AdView;
import com.sun.net.httpserver.HttpServer;

import jp.maru.mrd.IconCell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IconAdTest {
	private HttpServer server;

	@Before
	public void setUp() throws Exception {
		server = Host.serve(null, null);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void astaRowsHoldFiveHiddenCellsAndLoadWhileResumed() {
		ActivityController<Detective3> controller = Robolectric.buildActivity(Detective3.class).setup();
		for (LinearLayout row : Arrays.asList(AstaActivity.iconAdViewHouseAd, AstaActivity.iconAdView,
				AstaActivity.iconAdViewEnding)) {
			assertEquals(View.GONE, row.getVisibility());
			assertEquals(5, row.getChildCount());
			for (int i = 0; i < 5; i++) {
				assertTrue(((LinearLayout) row.getChildAt(i)).getChildAt(0) instanceof IconCell);
			}
		}
		assertEquals(Collections.nCopies(15, "setShouldDrawTitle:false"), Host.logs("IconCell"));
		assertEquals(Arrays.asList("startLoading:jp.co.velsavex.Jet cells:5 every 15s",
				"startLoading:ast00284bxlxy6nk9vx1 cells:10 every 15s"), Host.logs("IconLoader"));
		ShadowLog.clear();
		controller.pause();
		assertEquals(Arrays.asList("stopLoading:jp.co.velsavex.Jet", "stopLoading:ast00284bxlxy6nk9vx1"),
				Host.logs("IconLoader"));
	}

	@Test
	public void appVadorIconSitsHiddenAtTheTopRight() {
		ActivityController<AppVadorIconAdActivity> controller = Robolectric.buildActivity(AppVadorIconAdActivity.class)
				.setup();
		LinearLayout icons = AppVadorIconAdActivity.iconAdViewAppVador;
		assertEquals(View.GONE, icons.getVisibility());
		RelativeLayout adMain = (RelativeLayout) controller.get().mFramelayout
				.getChildAt(controller.get().mFramelayout.getChildCount() - 1);
		assertEquals(icons, adMain.getChildAt(0));
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) icons.getLayoutParams();
		int size = (int) (50 * controller.get().getResources().getDisplayMetrics().density);
		assertEquals(size, params.width);
		assertEquals(size, params.height);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(1, icons.getChildCount());
		assertTrue(icons.getChildAt(0) instanceof AdView);
		assertEquals(Arrays.asList("adStart:YOUR_APPVADOR_ICON_KEY"), Host.logs("AppVadorAdView"));
		controller.pause().stop().destroy();
		assertTrue(Host.logs("AppVadorAdView").contains("stop:YOUR_APPVADOR_ICON_KEY"));
	}
}
