// Stand-in of the Google Mobile Ads SDK's LoadAdError, so that the library builds and runs here;
// a game builds against the real SDK instead.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
