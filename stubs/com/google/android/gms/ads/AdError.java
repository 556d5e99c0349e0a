// Stand-in of the Google Mobile Ads SDK's AdError, so that the library builds and runs here;
// a game builds against the real SDK instead.
package com.google.android.gms.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
