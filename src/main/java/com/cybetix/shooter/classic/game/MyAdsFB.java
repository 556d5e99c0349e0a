/*
 * Holds one Facebook cache slot: unit ID, level, the rewarded or interstitial ad object, and
 * loaded and loading flags.
 */
package com.cybetix.shooter.classic.game;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;

//模式  FB广告数据类

class MyAdsFB{
    public   String  ADID="";
    public   int LEVEL=0;
    public RewardedVideoAd rewardedVideoAd;
    public InterstitialAd mInterstitialAd;
    public boolean isLOAD=false;
    public   boolean LOADING=false;
}
