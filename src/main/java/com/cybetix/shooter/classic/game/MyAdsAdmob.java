/*
 * Holds one AdMob cache slot: unit ID, level, the rewarded or interstitial ad object, and loaded
 * and loading flags.
 */
package com.cybetix.shooter.classic.game;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

//模式广告数据类
class MyAdsAdmob{
    public   String  ADID="";
    public   int LEVEL=0;
    public RewardedAd rewardedVideoAd;
    public InterstitialAd mInterstitialAd;
    public boolean isLOAD=false;
    public   boolean LOADING=false;
}
