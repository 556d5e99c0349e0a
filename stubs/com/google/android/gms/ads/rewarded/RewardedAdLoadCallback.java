// Stand-in of the Google Mobile Ads SDK's RewardedAdLoadCallback, so that the library builds and
// runs here; a game builds against the real SDK instead.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {

    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(LoadAdError adError) {
    }
}
