package com.cybetix.shooter.classic.game;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

//广告admob类
//1 实例化  2 setOnADListener 接收回调   3 IE  开始加载缓存  4  使用

public class adsManager_Admob {

    int sleepIns=10000,sleepVideo=10000;
    private final String  admobGameId = "YOUR_ADMOB_APP_ID";
    /**
     * Static, so setOnADListener on any instance replaces it for all of them. The load and reward
     * callbacks call it without a null check.
     */
    static private MyADListener mMyADListener;
    // ad视频 广告位ID,等级
    String[] videoarr=new String[]{"YOUR_ADMOB_REWARDED_UNIT_ID_0,0"
            ,  "YOUR_ADMOB_REWARDED_UNIT_ID_1,1"
            , "YOUR_ADMOB_REWARDED_UNIT_ID_2,2"
            ,   "YOUR_ADMOB_REWARDED_UNIT_ID_3,3"
            ,  "YOUR_ADMOB_REWARDED_UNIT_ID_4,4"  };
    // ad插屏 广告位ID,等级
    String[] insarr=new String[]{"YOUR_ADMOB_INTERSTITIAL_UNIT_ID_0,0"
            ,  "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_1,1"
            , "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_2,2"
            ,   "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_3,3"
            ,  "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_4,4"  };
    //所有最大缓存数量
    int maxList=5;
    //所有广告缓存放这里
    MyAdsAdmob[]  VideoCache,  InsCache;

    //上一个广告填充索引
    int LoadInsIndex=maxList,LoadVideoIndex=maxList;
    Activity  mActivity;
    RewardedAd PlayVideo=null;  // 当前选中
    InterstitialAd PlayIns=null; // 当前选中
    AdRequest Interstitialrequest;
    boolean IEFlag=true;
    //广告初始化
    public  adsManager_Admob(Activity  activity,String testDeviceId)
    {
        this.mActivity=activity;
        MobileAds.initialize(mActivity, admobGameId);
        InitVideoData();
        InitInsData();
     }

    //重置INS缓存
    void   ResInsLoad()
    {
        // Resetting to maxList makes the next LoadIns request the last slot; all filled and
        // pending marks are dropped.
        LoadInsIndex=maxList;
        for(MyAdsAdmob vv:InsCache)
        {
            vv.LOADING=false;
            vv.isLOAD=false;
        }
    }
    //重置VIDEO缓存
    void  ResVideoLoad()
    {
        LoadVideoIndex=maxList;
        for(MyAdsAdmob vv:VideoCache)
        {
            vv.LOADING=false;
            vv.isLOAD=false;

        }
    }

    //回调实例化
    public  void  setOnADListener(MyADListener myADListener)
    { mMyADListener=myADListener;  }

    //开始加载视频缓存---一次一个
    void   LoadVideo  ()
    {
        // At most one request runs at a time, and none while any slot is filled.
        if(CheckLoadVideoReturn())
        {
            return;
        }

        // Slots are requested one per call, from the last down to 0, and then the index wraps.
        // With maxList 5 the slots go 4, 3, 2, 1, 0, 4, and each wrap adds 20000 to sleepVideo.
        if(LoadVideoIndex==0)
        { LoadVideoIndex=maxList; sleepVideo+=20000;}

        if(LoadVideoIndex>0)
            LoadVideoIndex-=1;

        LoadVideoCache();
    }

    //开始加载插屏缓存---一次一个
    void   LoadIns  ()
    {
        if(CheckLoadInsReturn())
        {
            return;
        }
        // Same countdown as LoadVideo, without the sleepVideo increase.
        if(LoadInsIndex==0)
        { LoadInsIndex=maxList;  }

        if(LoadInsIndex>0)
            LoadInsIndex-=1;

        LoadInsCache();
    }

    //判断是否需要加载插屏
    boolean  CheckLoadInsReturn()
    {
        if(isLoadInsIngAll())
        {
            // This trace argument is evaluated even though P discards it. getNowInsCache lowers an
            // index equal to maxList, so an early return can move LoadInsIndex from 5 to 4, and
            // the next load then uses slot 3.
            P("CheckLoadInsReturn    isLoadInsIngAll   -fb- level"+getNowInsCache().LEVEL+" ID"+getNowInsCache().ADID);
            return true;}

        if(isLoadInsAll())
        {
            P("CheckLoadInsReturn    isLoadInsAll   -fb- level"+getNowInsCache().LEVEL+" ID"+getNowInsCache().ADID);
            return true;}

        return false;
    }

    //判断是否需要加载广告视频
    boolean  CheckLoadVideoReturn()
    {
        if(isLoadVideoIngAll())
        {
            P("CheckLoadVideoReturn    isLoadVideoIngAll   -admob- level"+getNowVideoCache().LEVEL+" ID"+getNowVideoCache().ADID);

            return true;
        }

        if(isLoadVideoAll())
        {
            P("CheckLoadVideoReturn    isLoadVideoAll   -admob- level"+getNowVideoCache().LEVEL+" ID"+getNowVideoCache().ADID);

            return true;
        }

        return false;
    }

    //插屏是否加载过
    boolean  isLoadInsAll()
    {
        for(MyAdsAdmob vv:InsCache)
        {
            if(vv.isLOAD)
                return true;
        }
        return false;
    }

    //广告视频是否加载过
    boolean   isLoadVideoAll()
    {
        for(MyAdsAdmob vv: VideoCache)
        {
            if(vv.isLOAD)
                return true;
        }
        return  false;
    }

    //插屏当前正在加载吗
    boolean  isLoadInsIngAll()
    {
        for(MyAdsAdmob vv:InsCache)
        {
            if(vv.LOADING)
                return true;
        }
        return false;
    }

    //广告视频当前正在加载吗
    boolean   isLoadVideoIngAll()
    {
        for(MyAdsAdmob vv:VideoCache )
        {
            if(vv.LOADING)
                return true;
        }
        return  false;
    }

    //插屏当前加载索引
    MyAdsAdmob   getNowInsCache()
    {
        // maxList, the reset value, is past the end, so it is pulled down to the last slot. This
        // getter can therefore change LoadInsIndex.
        if(LoadInsIndex>=maxList)
        LoadInsIndex-=1;
        return   InsCache[LoadInsIndex];
    }

    //广告视频当前加载索引
    MyAdsAdmob   getNowVideoCache()
    {
        if(LoadVideoIndex>=maxList)
            LoadVideoIndex-=1;
        return   VideoCache[LoadVideoIndex];
    }

    //开始加载广告视频缓存
    void   LoadVideoCache  ()
    {
        P("LoadVideoCache -admob- level"+getNowVideoCache().LEVEL+" ID"+getNowVideoCache().ADID);
        // The callbacks below update the slot this load was started for, even after ResVideoLoad
        // has moved the index to the last slot.
        final MyAdsAdmob nowCache=getNowVideoCache();
        getNowVideoCache().LOADING=true;

        getNowVideoCache().rewardedVideoAd = new RewardedAd(mActivity,getNowVideoCache().ADID);
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                mMyADListener.loadvideoOK(nowCache.LEVEL);
                P("LoadVideoCache 加载成功 -admob- level"+nowCache.LEVEL+" ID"+nowCache.ADID);

                nowCache.isLOAD=true;
               nowCache.LOADING=false;
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // Ad failed to load.
                P("LoadVideoCache 加载失败 -admob- level"+nowCache.LEVEL+" ID"+nowCache.ADID);
              // A failed load only clears LOADING; the slot stays empty until the next LoadVideo.
              nowCache.LOADING=false;
            }
        };
        getNowVideoCache().rewardedVideoAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    //开始加载插屏 缓存
    void   LoadInsCache  ()
    {
        P("LoadInsCache -admob- level"+getNowInsCache().LEVEL+" ID"+getNowInsCache().ADID);
        // As for videos, the callbacks update the slot this load was started for.
        final MyAdsAdmob nowCache=getNowInsCache();
        getNowInsCache().LOADING=true;
        getNowInsCache().mInterstitialAd = new InterstitialAd(mActivity);
        getNowInsCache().mInterstitialAd.setAdUnitId(getNowInsCache().ADID);
        getNowInsCache().mInterstitialAd.loadAd(new AdRequest.Builder().build());
        Bundle extras = new Bundle();
        Interstitialrequest =   new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        getNowInsCache().mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
               nowCache.LOADING=false;
             nowCache.isLOAD=true;
             mMyADListener.loadinsOK(nowCache.LEVEL);
                P("LoadInsCache  加载完成 - level"+nowCache.LEVEL+" ID"+nowCache.ADID);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
               nowCache.LOADING=false;
                P("LoadInsCache  onAdFailedToLoad - level"+nowCache.LEVEL+" ID"+nowCache.ADID);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
        getNowInsCache().mInterstitialAd.loadAd(Interstitialrequest);
    }

    //初始化 广告视频缓存
    void  InitVideoData()
    {
        // Each videoarr and insarr entry reads "unitId,level". Slot i gets the text before the
        // first comma as ADID and the integer after it as LEVEL, so "X,3" gives LEVEL 3. Both
        // arrays need at least maxList entries.
        VideoCache=new MyAdsAdmob[maxList];
        for(int i=0;i<maxList;i++)
        {
            MyAdsAdmob  dd=new MyAdsAdmob();
            dd.ADID=GetAdUintID(videoarr[i]); dd.LEVEL=GetAdUintIndex(videoarr[i]);
            VideoCache[i]=dd;
        }
    }

    //初始化 插屏缓存
    void   InitInsData()
    {
        InsCache=new MyAdsAdmob[maxList];
        for(int i=0;i<maxList;i++)
        {
            MyAdsAdmob  dd=new MyAdsAdmob();
            dd.ADID=GetAdUintID(insarr[i]); dd.LEVEL=GetAdUintIndex(insarr[i]);
            InsCache[i]=dd;
        }
    }

    //播放视频
    public void ShowVideo()
    {
        P("  admob   播放视频 开始-2 ShowVideo 01" );

        // The first filled slot in array order is played, not the highest level. With slots 1 and
        // 3 filled, slot 1 plays while GetVideoLevel reports 3.
        PlayVideo=getPlayAdVideo();//选中缓存
        P("  admob  播放视频 开始-1 PlayVideo="+PlayVideo);

        // The reset runs whether or not a slot was found, forgetting every filled or pending slot.
        // The next LoadVideo starts again at slot maxList-1.
        ResVideoLoad();
        if (PlayVideo!=null)
        {
            P("admob 播放视频 开始0 -admob- level");

            // The runnable keeps the chosen ad, as a later call may set PlayVideo to null first.
            final RewardedAd nowPlay=PlayVideo;
            mActivity.runOnUiThread(new Runnable(){
            public void run() {
                 P("播放视频 开始1 -admob- level  ad="  );
                // If the chosen ad no longer reports loaded, nothing is shown and no load is
                // started.
                if(nowPlay.isLoaded())
                {
                    P("播放视频 开始2 -admob- leve");

                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad presented.
                            P("ShowVideo  onRewardedAdOpened - level");
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // Ad dismissed.
                            P("ShowVideo  onRewardedAdClosed - level");
                        }

                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem reward) {
                            // User earned reward.
                            mMyADListener.onRewarded("Ads");
                            P("视频奖励 -admob- leve");
                        }

                        @Override
                        public void onRewardedAdFailedToShow(AdError adError) {
                            // Ad failed to display
                            P("ShowVideo  onRewardedAdFailedToShow - level");
                            // A failed show starts a new load. The caches were already reset, so
                            // it normally begins at the last slot.
                            LoadVideo();
                        }
                    };

                    nowPlay.show(mActivity, adCallback);
                }
                P("播放视频 没有1 ShowVideo -admob-  Play Error  noloads" );
            }
           });
        }
     }

    //获取已加载的插屏缓存
    InterstitialAd getPlayAdIns()
    {
        for(MyAdsAdmob vv:InsCache )
        {
            if(vv.isLOAD)
                return   vv.mInterstitialAd;
        }
        return  null;
    }

    //获取已加载的广告视频缓存
    RewardedAd   getPlayAdVideo()
    {
        for(MyAdsAdmob vv  :VideoCache)
        {
            if(vv.isLOAD)
            return   vv.rewardedVideoAd;
        }
        return  null;
    }

    //播放插屏广告
    public void  ShowIns()
    {
         P("ShowIns -admob- 1 ");
        PlayIns=getPlayAdIns();
        P("ShowIns -admob- 2 ");
           ResInsLoad();
        P("ShowIns -admob- 3 ");

        if(PlayIns!=null)
        {
            P("ShowIns -admob- 4 ");
            final InterstitialAd nowPlay=PlayIns;
            mActivity.runOnUiThread(new Runnable(){
                public void run() {

                    P("ShowIns -admob- 5 ");

                    if(nowPlay.isLoaded())
                    {  P("ShowIns -admob-6 ");
                       nowPlay.show();
                    } else
                    {
                        P("ShowIns -admob-7 ");
                        // Unlike video, an interstitial that is no longer loaded triggers a reload
                        // right away.
                        LoadIns();
                      }
                }
                });
        }
    }

    //广告视频是否加载过
   public  boolean  isLoadV()
    {
        for(MyAdsAdmob vv:VideoCache)
        {
            if(vv.isLOAD)
                return true;
        }
        return false;
    }

    //插屏是否加载过
    public boolean  isLoadI()
    {
        for(MyAdsAdmob vv:InsCache)
        {
            if(vv.isLOAD)
                return true;
        }
        return false;
    }

    //获取最高 插屏缓存ID
    public  int  GetInsLevel()
    {
        // -1 means no filled slot; adsManager prefers AdMob only when this is above 0.
        int maxlevel=-1;
        for(MyAdsAdmob vv:InsCache)
        {
            if(vv.isLOAD)
            if(vv.LEVEL>maxlevel)
                maxlevel=vv.LEVEL;
        }
        return maxlevel;
    }

    //获取最高 广告视频缓存ID
    public  int  GetVideoLevel()
    {
        int maxlevel=-1;
        for(MyAdsAdmob vv:VideoCache )
        {
            if(vv.isLOAD)
            if(vv.LEVEL>maxlevel)
                maxlevel=vv.LEVEL;
        }
        return maxlevel;
    }

    //开始加载广告缓存
    public void IE()
    {
        P("IE~~~~~~~~~~~~~-----admob--------");
        // Each call requests at most one interstitial slot and one video slot.
        LoadIns();
        LoadVideo();
    }

    //获取广告ID
    public  String   GetAdUintID (String ks){
        // With no comma, the whole string is returned.
        return  ks.split(",")[0];
    }

    //获取广告等级
    public  int   GetAdUintIndex(String ks){
        // Throws if the text has no comma or the part after it is not an integer.
        return  Integer.parseInt(ks.split(",")[1]);
    }

     /**
      * Discards its argument, but callers still build the strings, including the getNow*Cache side
      * effects.
      */
     void  P(String ss)
    {
    }

}
