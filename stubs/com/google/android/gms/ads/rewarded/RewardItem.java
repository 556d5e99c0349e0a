// Stand-in of the Google Mobile Ads SDK's RewardItem, so that the library builds and runs here;
// a game builds against the real SDK instead.
package com.google.android.gms.ads.rewarded;

public class RewardItem {

    RewardItem() {
    }
}
