/*
 * Sits in front of the AdMob and Facebook ad managers. The constructor stores the instance in a
 * static field for GetAds, builds both network managers, gives each a wrapper listener that
 * forwards some events to one static game listener, and starts loading on the UI thread. ShowVideo
 * and ShowIns prefer AdMob when its highest loaded level is above 0, then Facebook, and otherwise
 * still call AdMob. The wrappers check the game listener for null, so events that arrive before
 * setOnADListener are dropped.
 */
package com.cybetix.shooter.classic.game;

import android.app.Activity;

//广告管理类
//1 实例化  2 setOnADListener 接收回调   3 IE  开始加载缓存  4  使用
public class adsManager {

    /**
     * Holds the last constructed instance; each construction replaces it, and GetAds returns null
     * until the first one.
     */
    private static  adsManager ads;
    //FB广告TEST模式 ID
    String _FBaddTestDevice="YOUR_FB_TEST_DEVICE_ID";
    boolean IEFlag=true;
    Activity  mActivity;
    //admob
    adsManager_Admob  admob;
    //facebook
    adsManager_Facebook  facebook;
    /**
     * Static, so every instance shares it; the wrappers read it when an event fires, so a listener
     * set after construction still gets later events.
     */
    static private MyADListener mMyADListener;

    public static adsManager   GetAds(){return ads;}

    //连接 FB admob的监听器
    public  void   setOnADListener(MyADListener  myADListener)
    {
        mMyADListener=myADListener;

    }

    //构造函数
    public  adsManager(Activity activity) {
         // Stored before InitAds and IE run, so GetAds already returns this instance during
         // construction.
         ads=this;
         mActivity=activity;
         InitAds();
         // Must come after InitAds, because IE uses the admob and facebook fields that InitAds
         // creates.
         IE();
    }

    void InitAds()
    {
        // Both managers get the same test device string.
        admob=new adsManager_Admob(mActivity,_FBaddTestDevice);
        facebook=new adsManager_Facebook(mActivity,_FBaddTestDevice );
        iniMyADListener();
    }
    //FB
    void  iniMyADListener()
    {
        // The Facebook wrapper forwards only rewards and the FB-suffixed load successes, and
        // reports every reward as "Ads" whatever result it received.
        facebook.setOnADListener(
                new MyADListener() {
                    @Override
                    public void onRewarded(String result) {
                        if(mMyADListener!=null)
                            mMyADListener.onRewarded("Ads");
                    }

                    @Override
                    public void onClosed() {
                    }

                    @Override
                    public void onStarted() {
                    }

                    @Override
                    public void loadinsOK(int level) {
                      }

                    @Override
                    public void loadvideoOK(int level) {
                     }

                    @Override
                    public void loadinsOKFB(int level) {
                        if(mMyADListener!=null)
                            mMyADListener.loadinsOKFB(level);
                    }

                    @Override
                    public void loadvideoOKFB(int level) {
                        if(mMyADListener!=null)
                            mMyADListener.loadvideoOKFB(level);
                    }

                    // Load errors, load starts, close and start are dropped here; the start
                    // callbacks the game receives come from ShowVideo and ShowIns.
                    @Override
                    public void loadinserror(int level) {
                      }

                    @Override
                    public void loadvideoerror(int level) {
                     }

                    @Override
                    public void loadinserrorFB(int level) {
                      }

                    @Override
                    public void loadvideoerrorFB(int level) {
                      }

                    @Override
                    public void loadinsStart(int level) {
                      }

                    @Override
                    public void loadvideoStart(int level) {
                     }

                    @Override
                    public void loadinsStartFB(int level) {
                      }

                    @Override
                    public void loadvideoStartFB(int level) {
                      }

                }
        );
        //ADMOB
        admob.setOnADListener(
                new MyADListener() {

                    // The AdMob wrapper also reports rewards as "Ads", and among load events it
                    // forwards only the plain loadinsOK and loadvideoOK.
                    @Override
                    public void onRewarded(String result) {
                        if(mMyADListener!=null)
                            mMyADListener.onRewarded("Ads");
                    }

                    @Override
                    public void onClosed() {
                      }

                    @Override
                    public void onStarted() {
                     }

                    @Override
                    public void loadinsOK(int level) {
                        if(mMyADListener!=null)
                            mMyADListener.loadinsOK(level);
                    }

                    @Override
                    public void loadvideoOK(int level) {
                        if(mMyADListener!=null)
                            mMyADListener.loadvideoOK(level);
                     }

                    @Override
                    public void loadinsOKFB(int level) {
                      }

                    @Override
                    public void loadvideoOKFB(int level) {
                    }

                    @Override
                    public void loadinserror(int level) {
                      }

                    @Override
                    public void loadvideoerror(int level) {
                      }

                    @Override
                    public void loadinserrorFB(int level) {
                      }

                    @Override
                    public void loadvideoerrorFB(int level) {
                     }

                    @Override
                    public void loadinsStart(int level) {
                      }

                    @Override
                    public void loadvideoStart(int level) {
                     }

                    @Override
                    public void loadinsStartFB(int level) {
                     }

                    @Override
                    public void loadvideoStartFB(int level) {
                    }
                }
        );
    }

    //开始加载
    public  void  IE()
    {

        P("IE~~~~~~~~~~~~~--fb +admob-----------");
        // AdMob loads first, then Facebook. AdMob's IE starts at most one interstitial and one
        // video request, and skips either kind when any slot of that kind is already loading or
        // loaded.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                admob.IE();
                facebook.IE();
            }
        });
    }

    //显示视频
    public  void  ShowVideo()
    {
        P("IE~~~~~~~~~~~~~--adsmanager ShowVideo---------");

        // AdMob is chosen only when its highest loaded video level is above 0. Example: AdMob
        // holds only level 0 and Facebook has a video, so GetVideoLevel gives 0 and Facebook
        // plays.
        if(admob.isLoadV()&&admob.GetVideoLevel()>0)
        {
            P("IE~~~~~~~~~~~~~--adsmanager ShowVideo---1------");

            if(mMyADListener!=null)
                mMyADListener.loadvideoStart(admob.GetVideoLevel());
            admob.ShowVideo();
        }else
        if(facebook.isLoadV())
        {
            P("IE~~~~~~~~~~~~~--adsmanager ShowVideo--fb-1------");
            if(mMyADListener!=null)
                mMyADListener.loadvideoStartFB(facebook.GetVideoLevel());
            facebook.ShowVideo();
        } else
        {
            P("IE~~~~~~~~~~~~~--adsmanager ShowVideo---0------");
            // Reached when Facebook has no video. The level is -1 if AdMob has nothing loaded, and
            // AdMob's ShowVideo then finds no ad but still resets its cache. It is 0 if only level
            // 0 is loaded, and that ad plays.
            if(mMyADListener!=null)
                mMyADListener.loadvideoStart(admob.GetVideoLevel());
            admob.ShowVideo();
        }

    }

    //显示插屏
    public  void   ShowIns()
    {
        P("IE~~~~~~~~~~~~~--adsmanager ShowIns---------");
        // Same priority as ShowVideo, using the highest loaded interstitial level.
        if(admob.isLoadI() &&admob.GetInsLevel()>0 )
        {
            P("IE~~~~~~~~~~~~~--adsmanager ShowIns-----1----");
            if(mMyADListener!=null)
                mMyADListener.loadinsStart(admob.GetInsLevel());
            admob.ShowIns();
        }else
        if(facebook.isLoadI())
        {
            P("IE~~~~~~~~~~~~~--adsmanager ShowIns---fb0------");
            if(mMyADListener!=null)
                mMyADListener.loadinsStartFB(facebook.GetInsLevel());
            facebook.ShowIns();
        }else
        {
            P("IE~~~~~~~~~~~~~--adsmanager ShowIns----0----");
            // As with videos, this reports -1 when AdMob has nothing loaded and 0 when only level
            // 0 is.
            if(mMyADListener!=null)
                mMyADListener.loadinsStart(admob.GetInsLevel());
            admob.ShowIns();
        }
    }

    //是否加载完毕视频
    public boolean  isLoadV()
    {
        // Facebook is checked first, the reverse of the show order. Levels are ignored, so a level
        // 0 AdMob ad counts.
        if(facebook.isLoadV())return true;

        if(admob.isLoadV())return true;

        return false;
    }

    //是否加载完毕插屏
    public boolean  isLoadI()
    {
        if(facebook.isLoadI())return true;

        if(admob.isLoadI())return true;

        return false;
    }


    /**
     * Discards its text, but callers still build each message string before the call.
     */
    void P(String s){
    }

}
