/*
 * Callback contract for ad events: a reward, a close and a start, plus load start, success and
 * failure for interstitials and videos, each reported with an int level, in plain and FB-suffixed
 * forms.
 */
package com.cybetix.shooter.classic.game;

//广告监听
public interface  MyADListener
{
    /**
     * Both wrappers in adsManager pass the fixed text "Ads" here.
     */
    public abstract void onRewarded(String result);
    public abstract void onClosed();
    public abstract void onStarted();
    public abstract void loadinsOK(int level);
    public abstract void loadvideoOK(int level);

    public abstract void loadinsOKFB(int level);
    public abstract void loadvideoOKFB(int level);

    public abstract void loadinserror(int level);
    public abstract void loadvideoerror(int level);
    public abstract void loadinserrorFB(int level);
    public abstract void loadvideoerrorFB(int level);

    public abstract void loadinsStart(int level);
    public abstract void loadvideoStart(int level);
    public abstract void loadinsStartFB(int level);
    public abstract void loadvideoStartFB(int level);


}
