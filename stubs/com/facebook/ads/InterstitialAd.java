// Stand-in of Facebook Audience Network's InterstitialAd, so that the library builds and runs
// here; a game builds against the real SDK instead. A load answers later on the main looper: it
// fails for an empty placement ID and fills for any other.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    /** Ignored while an earlier load of this ad is pending. */
    public void loadAd(LoadConfig config) {
        if (loading) {
            return;
        }
        loading = true;
        adListener = config.adListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            loaded = placementId != null && !placementId.isEmpty();
            if (loaded) {
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, new AdError("no placement ID"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Plays a loaded ad at once and uses it up; without one nothing is shown. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        adListener.onInterstitialDisplayed(this);
        adListener.onLoggingImpression(this);
        adListener.onInterstitialDismissed(this);
    }

    /** What a load is given: built by buildLoadAdConfig().withAdListener(listener).build(). */
    public static class LoadConfig {

        private InterstitialAdListener adListener;

        public LoadConfig withAdListener(InterstitialAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
