// Stand-in for the AMoAd SDK's wall activity (not served by any registry): an empty screen.
package com.amoad.amoadsdk;

import android.app.Activity;

public class AMoAdSdkWallActivity extends Activity {
}
