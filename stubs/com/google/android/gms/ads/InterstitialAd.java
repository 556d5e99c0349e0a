// Stand-in of the Google Mobile Ads SDK's InterstitialAd, so that the library builds and runs
// here; a game builds against the real SDK instead. A load answers later on the main looper: it
// fails for an empty ad unit ID and fills for any other.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private String adUnitId = "";
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Ignored while an earlier load of this ad is pending. */
    public void loadAd(AdRequest request) {
        if (loading) {
            return;
        }
        loading = true;
        final boolean fills = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            loaded = fills;
            if (adListener == null) {
                return;
            }
            if (fills) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Plays a loaded ad at once and uses it up; without one nothing is shown. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
