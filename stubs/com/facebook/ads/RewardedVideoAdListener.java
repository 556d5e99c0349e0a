// Stand-in of Facebook Audience Network's RewardedVideoAdListener, so that the library builds and
// runs here; a game builds against the real SDK instead.
package com.facebook.ads;

public interface RewardedVideoAdListener {

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
