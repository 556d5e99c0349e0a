// Stand-in of Facebook Audience Network's AudienceNetworkAds, so that the library builds and runs
// here; a game builds against the real SDK instead.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    /** The stand-in needs no set-up: its ads answer from this process. */
    public static void initialize(Context context) {
    }
}
