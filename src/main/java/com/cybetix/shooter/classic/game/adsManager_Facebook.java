/*
 * Keeps two lists of Audience Network placements, one for rewarded video and one for
 * interstitials, and shows whichever entry has finished loading. IE starts a load on both lists.
 * LoadVideo and LoadIns walk their index from maxList - 1 down to 0 and wrap, and they start
 * nothing while any entry of that list is loading or loaded. Listener callbacks clear LOADING, set
 * isLOAD and report the highest loaded level to the static MyADListener. ShowVideo and ShowIns
 * take the first loaded ad, reset every flag and the index of that list, then show the ad on the
 * UI thread.
 */
package com.cybetix.shooter.classic.game;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public class adsManager_Facebook {
	MyAdsFB VideoCache[];												//视频广告缓存
	MyAdsFB InsCache[];													//插屏广告缓存
	/**
	 * Each entry is "placement,level": GetAdUintID keeps the text before the comma and
	 * GetAdUintIndex parses the text after it as LEVEL. Entry i fills VideoCache[i], so there must
	 * be at least maxList entries.
	 */
	String videoarr[] ={"YOUR_FB_VIDEO_PLACEMENT_ID_0,0",				//视频广告单元
						"YOUR_FB_VIDEO_PLACEMENT_ID_1,1",
						"YOUR_FB_VIDEO_PLACEMENT_ID_2,2",
						"YOUR_FB_VIDEO_PLACEMENT_ID_3,3"};		
	String insarr[] ={"YOUR_FB_INTERSTITIAL_PLACEMENT_ID_0,0",			//插屏广告单元
					  "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_1,1",
					  "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_2,2",
					  "YOUR_FB_INTERSTITIAL_PLACEMENT_ID_3,3"};
	
	/**
	 * Sets the length of both caches and the reset value of both load indexes.
	 */
	int	maxList = 4;
	/**
	 * Starts at 1000 * 10 and grows by 20000 each time LoadVideo wraps its index from 0 back to
	 * maxList.
	 */
	int videoCDTime = 1000 * 10;

	/**
	 * maxList means no entry has been picked since the last reset. The load methods decrement
	 * before loading, so the first load after a reset uses entry maxList - 1.
	 */
	int LoadInsIndex = maxList;		//下一次加载的插屏广告索引 
	int LoadVideoIndex = maxList;		//下一次加载的视频广告索引 
	
	MyAdsFB LoadTempVideo = null;
	Activity mActivity;
	RewardedVideoAd PlayVideo = null;									//播放视频广告
	InterstitialAd PlayIns = null;										//播放插屏广告
	/**
	 * The field is static, so every instance shares one listener and the last setOnADListener call
	 * wins.
	 */
	private static MyADListener mMyADListener;							//广告状态接口
	boolean IEFlag = true;
	

	
	/**
	 * The caches must be built first, because every other method iterates them. The device is
	 * registered as a test device before the SDK is initialized.
	 */
	public adsManager_Facebook(Activity activity,String deviceid) {
		mActivity = activity;
		
		InitVideoData();
		
		InitInsData();
		
	    AdSettings.addTestDevice(deviceid);									//设置测试设备
	    AudienceNetworkAds.initialize(mActivity);
	}
		
	/**
	 * Clears the flags of every entry, so the next LoadVideo passes CheckLoadVideoReturn and
	 * starts again from the last entry. A load still pending for an old entry can set its flags
	 * again later through its listener.
	 */
	void ResVideoLoad()
	{
		LoadVideoIndex = maxList;
		for(MyAdsFB ds : VideoCache)
		{
			ds.LOADING = false;
			ds.isLOAD = false;
		}
	}
	
	void ResInsLoad()
	{
		LoadInsIndex = maxList;
		for(MyAdsFB ds : InsCache)
		{
			ds.LOADING = false;
			ds.isLOAD = false;
		}
	}
	
	public void setOnADListener(MyADListener listener){
		mMyADListener = listener;
	}
	
	/**
	 * With maxList 4 the index runs 3, 2, 1, 0, 3: from 4 it steps to 3, and from 0 it wraps to 4
	 * and steps to 3. A failed load leaves the index where it is, so the next call tries the next
	 * lower entry.
	 */
	void LoadVideo()
	{
		if(CheckLoadVideoReturn()) return;
				
		if(LoadVideoIndex==0)
		{
			LoadVideoIndex = maxList;
			videoCDTime += 20000;
		}
		
		if(LoadVideoIndex>0)
		{
			LoadVideoIndex--;
		}

		LoadVideoCache();
	}
	
	/**
	 * Same walk as LoadVideo, without the videoCDTime change.
	 */
	void LoadIns()
	{
		if(CheckLoadInsReturn()) return;
		
		if(LoadInsIndex==0)
		{
			LoadInsIndex = maxList;
		}
		
		if(LoadInsIndex>0)
		{
			LoadInsIndex--;
		}
		
		LoadInsCache();
	}
	
	/**
	 * The log arguments are evaluated even though P is empty. A true result therefore also runs
	 * getNowInsCache, which can move LoadInsIndex from maxList to maxList - 1.
	 */
	boolean CheckLoadInsReturn()
	{
		if(isLoadInsIngAll()) 
		{
			P("CheckLoadInsReturn    isLoadInsIngAll   -fb- level"+getNowInsCache().LEVEL + " ID"+getNowInsCache().ADID );
			return true;
		}
		if(isLoadInsAll()) 
		{
			P("CheckLoadInsReturn    isLoadInsAll   -fb- level"+getNowInsCache().LEVEL+ " ID"+getNowInsCache().ADID);
			return true;
		}
		
		return false;
	}
	
	boolean CheckLoadVideoReturn()
	{
		if(isLoadVideoIngAll()) 
		{
			P("CheckLoadVideoReturn    isLoadVideoIngAll   -fb- level"+getNowVideoCache().LEVEL+ " ID"+getNowVideoCache().ADID);
			return true;
		}
		if(isLoadVideoAll()) 
		{
			P("CheckLoadVideoReturn    isLoadVideoAll   -fb- level"+getNowVideoCache().LEVEL+ " ID"+getNowVideoCache().ADID);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Despite the name, this returns true as soon as any single entry is loaded. The Ing variants
	 * below do the same for LOADING.
	 */
	boolean isLoadInsAll()
	{
		for(MyAdsFB ds : InsCache)
		{
			if (ds.isLOAD) 
			{
				return true;
			}
		}
		return false;
	}
	
	boolean isLoadVideoAll()
	{
		for(MyAdsFB ds : VideoCache)
		{
			if (ds.isLOAD) 
			{
				return true;
			}
		}
		return false;
	}
	
	
	boolean isLoadInsIngAll()
	{
		for(MyAdsFB ds : InsCache)
		{
			if (ds.LOADING ) 
			{
				return true;
			}
		}
		return false;
	}
	
	boolean isLoadVideoIngAll()
	{
		for(MyAdsFB ds : VideoCache)
		{
			if (ds.LOADING ) 
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Same side effect as getNowVideoCache: an index of maxList is stepped down to the last entry
	 * before the lookup.
	 */
	MyAdsFB getNowInsCache()
	{
		if(LoadInsIndex >= maxList)
		{
			LoadInsIndex--;
		}
		return InsCache[LoadInsIndex];
	}
	
	/**
	 * Not a pure getter. When the index sits at maxList, the reset value, it is stepped down to
	 * maxList - 1, so the first lookup after a reset lands on the last entry. Every log line that
	 * calls it can move the index too.
	 */
	MyAdsFB getNowVideoCache()
	{
		if(LoadVideoIndex >= maxList)
		{
			LoadVideoIndex--;
		}
		return VideoCache[LoadVideoIndex];
	}
	
	/**
	 * The callbacks below update the entry this load was started for, even after ResVideoLoad has
	 * moved the index. LoadTempVideo keeps the entry that was started last.
	 */
	void LoadVideoCache()
	{
		LoadTempVideo = getNowVideoCache();
		final MyAdsFB nowCache = LoadTempVideo;
		
		// The repeated getNowVideoCache calls all hit the same entry, because the first call
		// already brought an index of maxList down to maxList - 1.
		getNowVideoCache().LOADING = true;
		P("LoadVideoCache -fb- level"+getNowVideoCache().LEVEL+ " ID"+getNowVideoCache().ADID);
		getNowVideoCache().rewardedVideoAd = new RewardedVideoAd(
				mActivity, getNowVideoCache().ADID);
		RewardedVideoAdListener videoListener = new RewardedVideoAdListener() {
			@Override
			public void onRewardedVideoCompleted() {

				P("onRewardedVideoCompleted");
				if(nowCache!=null)
				nowCache.LOADING = false;

				P("LoadVideoCache onRewardedVideoCompleted -fb- level");
				if(mMyADListener != null){
					mMyADListener.onRewarded("Ads");
				}
				// onRewardedVideoClosed also calls LoadVideo. That second call returns early,
				// because this call has already marked an entry LOADING.
				LoadVideo();
			}

			@Override
			public void onRewardedVideoClosed() {

				P("LoadVideoCache  onRewardedVideoClosed");
				LoadVideo();
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}

			@Override
			public void onError(Ad ad, AdError adError) {
	
				P("LoadVideoCache onError");
				// There is no retry here; the next LoadVideo call moves on to the next lower
				// index.
				nowCache.LOADING = false;
				P("LoadVideoCache onError -fb- level"+nowCache.LEVEL+ " ID"+nowCache.ADID);
			}

			@Override
			public void onAdLoaded(Ad ad) {
		
				P("LoadVideoCache onAdLoaded");
				nowCache.LOADING = false;
				nowCache.isLOAD = true;
				// GetVideoLevel reports the highest LEVEL among all loaded entries, which may not
				// be this entry's level.
				if(mMyADListener!=null)mMyADListener.loadvideoOKFB(GetVideoLevel());
				P("LoadVideoCache Video加载成功 -fb- level"+LoadTempVideo.LEVEL+ " ID"+LoadTempVideo.ADID);
			}

			@Override
			public void onAdClicked(Ad ad) {
			
				P("LoadVideoCache onAdClicked");
				P("LoadVideoCache onAdClicked -fb- level"+LoadTempVideo.LEVEL+ " ID"+LoadTempVideo.ADID);
				nowCache.LOADING = false;
			}
		};
		getNowVideoCache().rewardedVideoAd.loadAd(getNowVideoCache().rewardedVideoAd.buildLoadAdConfig()
				.withAdListener(videoListener).build());
	}
	
	void LoadInsCache()
	{
		
		P("LoadInsCache -fb- level"+getNowInsCache().LEVEL+ " ID"+getNowInsCache().ADID);
		// The log line above has already run getNowInsCache, so nowCache is the entry after any
		// index adjustment.
		final MyAdsFB nowCache = getNowInsCache();
		getNowInsCache().LOADING = true;
		getNowInsCache().mInterstitialAd = new InterstitialAd(
				mActivity, getNowInsCache().ADID);
		InterstitialAdListener insListener = new InterstitialAdListener() {
				@Override
				public void onInterstitialDisplayed(Ad ad) {

				}

				@Override
				public void onInterstitialDismissed(Ad ad) {

				}

				@Override
				public void onLoggingImpression(Ad ad) {

				}

				@Override
				public void onError(Ad ad, AdError adError) {

					nowCache.LOADING = false;
					P("LoadInsCache onError -fb- level"+nowCache.LEVEL+ " ID"+nowCache.ADID);
				}

				@Override
				public void onAdLoaded(Ad ad) {

					nowCache.LOADING = false;
					nowCache.isLOAD = true;
					if(mMyADListener!=null)mMyADListener.loadinsOKFB(GetInsLevel());
					P("LoadInsCache ins加载成功 -fb- level"+nowCache.LEVEL+ " ID"+nowCache.ADID);
				}

				@Override
				public void onAdClicked(Ad ad) {
					
					
				}
			};
		getNowInsCache().mInterstitialAd.loadAd(getNowInsCache().mInterstitialAd.buildLoadAdConfig()
				.withAdListener(insListener).build());
	}

	void InitVideoData()
	{
		VideoCache = new MyAdsFB[maxList];
		
		for (int i = 0; i < maxList; i++)
		{
			MyAdsFB tempdata = new MyAdsFB();
			tempdata.ADID = GetAdUintID(videoarr[i]);
			tempdata.LEVEL = GetAdUintIndex(videoarr[i]);
			VideoCache[i] = tempdata;
		}
	}
	
	void InitInsData()
	{
		InsCache = new MyAdsFB[maxList];
		
		for (int i = 0; i < maxList; i++)
		{
			MyAdsFB tempdata = new MyAdsFB();
			tempdata.ADID = GetAdUintID(insarr[i]);
			tempdata.LEVEL = GetAdUintIndex(insarr[i]);
			InsCache[i] = tempdata;
		}
	}
	
	public void ShowVideo() 
	{
		P("播放视频 -fb 1- ");
		// Takes the loaded entry with the lowest index. ResVideoLoad then clears all flags before
		// the show, so the shown ad no longer counts as loaded and the LoadVideo in its listener
		// can start a fresh request. If nothing is loaded, the flags are still cleared but no load
		// is requested.
		PlayVideo = getPlayAdVideo();
		ResVideoLoad();
		if(PlayVideo!=null)
		{
			final RewardedVideoAd nowPlay = PlayVideo;					//a later call may set PlayVideo to null first
			mActivity.runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					// Loading is checked again on the UI thread; if the ad is not ready, LoadVideo
					// requests a new one instead.
					if(nowPlay.isAdLoaded())
					{
						P("播放视频 -fb- yes");
						nowPlay.show();
					}
					else
					{
						P("ShowVideo -fb- no ");
						LoadVideo();
					}
				}
			});
		}
	}
	
	InterstitialAd getPlayAdIns()
	{
		for(MyAdsFB ds : InsCache)
		{
			if (ds.isLOAD) 
			{
				return ds.mInterstitialAd;
			}
		}
		
		return null;
	}
	
	RewardedVideoAd getPlayAdVideo()
	{
		for(MyAdsFB ds : VideoCache)
		{
			if (ds.isLOAD) 
			{
				return ds.rewardedVideoAd;
			}
		}
		
		return null;
	}
	
	public void ShowIns() 
	{
		P("ShowIns -fb- 1 ");
		PlayIns = getPlayAdIns();
		P("ShowIns -fb- 2 ");
		ResInsLoad();
		P("ShowIns -fb- 3 ");
		if(PlayIns!=null)
		{
			P("ShowIns -fb- 4 ");
			final InterstitialAd nowPlay = PlayIns;
			mActivity.runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					P("ShowIns -fb- 5 ");
					if (nowPlay.isAdLoaded()) 
					{
						P("ShowIns -fb-6 ");
						nowPlay.show();
					} 
					else 
					{
						P("ShowIns -fb-7 ");
						LoadIns();
					}
				}
			});
		}
	}
	
	/**
	 * Same test as isLoadVideoAll, exposed for callers outside the class.
	 */
	public boolean isLoadV() 
	{
		for(MyAdsFB ds : VideoCache)
		{
			if (ds.isLOAD) 
			{
				return true;
			}
		}
		return false;
	}
	
	public boolean isLoadI() 
	{
		for(MyAdsFB ds : InsCache)
		{
			if (ds.isLOAD) 
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns -1 when no entry is loaded. With the levels 0 to 3 from insarr and entries 1 and 3
	 * loaded, it returns 3.
	 */
	public int GetInsLevel() 
	{
		int maxlevel = -1;
		for(MyAdsFB ds : InsCache)
		{
			
			if (ds.isLOAD) 
			{
				if(ds.LEVEL > maxlevel)
				{
					maxlevel = ds.LEVEL;
				}
			}
		}
		return maxlevel;
	}
	
	public int GetVideoLevel() 
	{
		int maxlevel = -1;
		for(MyAdsFB ds : VideoCache)
		{
			if (ds.isLOAD) 
			{
				if(ds.LEVEL > maxlevel)
				{
					maxlevel = ds.LEVEL;
				}
			}
		}
		return maxlevel;
	}

	/**
	 * Starts one load per list. A list is skipped when any of its entries is already loading or
	 * loaded.
	 */
	public void IE() 
	{	
		P("IE~~~~~~~~~~~~~-----Fb--------");
		LoadVideo();
		LoadIns();
	}

	/**
	 * For "X,3" this returns "X"; a string with no comma comes back whole.
	 */
	public String GetAdUintID(String id)
	{
		return id.split(",")[0];
	}
	
	/**
	 * Parses the text between the first and second comma. With no comma this throws
	 * ArrayIndexOutOfBoundsException, and non-numeric text throws NumberFormatException.
	 */
	public int GetAdUintIndex(String id)
	{
		return Integer.parseInt(id.split(",")[1]) ;
	}
	
	// Logging is disabled
	void P(String s)
	{
	}
}
