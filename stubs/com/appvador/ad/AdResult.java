// Stand-in for the AppVador SDK's ad result (not served by any registry): carries nothing.
package com.appvador.ad;

public class AdResult {
}
