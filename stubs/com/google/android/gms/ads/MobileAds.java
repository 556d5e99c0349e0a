// Stand-in of the Google Mobile Ads SDK's MobileAds, so that the library builds and runs here;
// a game builds against the real SDK instead.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    /** The stand-in needs no set-up: its ads answer from this process. */
    public static void initialize(Context context, String applicationCode) {
    }
}
