// Stand-in of the Google Mobile Ads SDK's RewardedAd, so that the library builds and runs here;
// a game builds against the real SDK instead. A load answers later on the main looper: it fails
// for an empty ad unit ID and fills for any other.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {

    private final String adUnitId;
    private boolean loading;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Ignored while an earlier load of this ad is pending. */
    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        if (loading) {
            return;
        }
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            loaded = adUnitId != null && !adUnitId.isEmpty();
            if (loaded) {
                callback.onRewardedAdLoaded();
            } else {
                callback.onRewardedAdFailedToLoad(new LoadAdError("no ad unit ID"));
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Plays a loaded ad at once, rewards the user and uses the ad up. */
    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            callback.onRewardedAdFailedToShow(new AdError("the ad is not loaded"));
            return;
        }
        loaded = false;
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(new RewardItem());
        callback.onRewardedAdClosed();
    }
}
