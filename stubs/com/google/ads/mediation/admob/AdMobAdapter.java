// Stand-in of the Google Mobile Ads SDK's AdMobAdapter, so that the library builds and runs here;
// a game builds against the real SDK instead. It only names AdMob's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
