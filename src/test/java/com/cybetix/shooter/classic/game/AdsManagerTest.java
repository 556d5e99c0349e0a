/*
 * Checks adsManager's two-network caches through its public calls and its admob and facebook
 * members: which cache slot is LOADING, what the listener hears, and the order in which shows fall
 * from AdMob to Facebook. Each test starts from setUp, which builds a fresh manager on a
 * Robolectric Activity and records every listener call. Load answers are posted to the main
 * looper, so tests call answer() to deliver them. Many tests then clear heard so that only the
 * calls under test are compared.
 */
package com.cybetix.shooter.classic.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    /**
     * Holds entries such as "loadvideoOK 4", the method name and its first argument; tests that
     * compare load answers sort it first.
     */
    private final List<String> heard = new ArrayList<>();
    private adsManager manager;

    /** Builds the manager as the game does: create it with the game's Activity, then listen. */
    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = new adsManager(activity);
        // A dynamic proxy handles every MyADListener method with one handler, so no method has to
        // be written out.
        manager.setOnADListener((MyADListener) Proxy.newProxyInstance(
                MyADListener.class.getClassLoader(), new Class<?>[] {MyADListener.class},
                (proxy, method, args) -> heard.add(method.getName() + " " + args[0])));
    }

    /** Lets the stand-in networks answer what they were asked. */
    private static void answer() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first slot whose LOADING flag is set, or -1 when none is; tests read it as the
     * slot a load is pending on.
     */
    private static int pendingSlot(MyAdsAdmob[] cache) {
        for (int i = 0; i < cache.length; i++) {
            if (cache[i].LOADING) return i;
        }
        return -1;
    }

    private static int pendingSlot(MyAdsFB[] cache) {
        for (int i = 0; i < cache.length; i++) {
            if (cache[i].LOADING) return i;
        }
        return -1;
    }

    @Test
    public void creatingStartsBothNetworksOnTheirLastSlots() {
        assertSame(manager, adsManager.GetAds());
        assertEquals("YOUR_ADMOB_REWARDED_UNIT_ID_2", manager.admob.VideoCache[2].ADID);
        assertEquals(2, manager.admob.VideoCache[2].LEVEL);
        // Before any answer(), AdMob's caches are pending on slot 4 and Facebook's on slot 3,
        // their last slots: AdMob's run 4 down to 0 and Facebook's 3 down to 0, as the wrap test
        // shows.
        assertEquals(4, pendingSlot(manager.admob.VideoCache));
        assertEquals(4, pendingSlot(manager.admob.InsCache));
        assertEquals(3, pendingSlot(manager.facebook.VideoCache));
        assertEquals(3, pendingSlot(manager.facebook.InsCache));
    }

    @Test
    public void theGameHearsEachLoadWithItsLevel() {
        answer();
        // Sorted because the four answers arrive in post order, which the test does not pin; the
        // levels match the pending slots above.
        heard.sort(null);
        assertEquals(Arrays.asList("loadinsOK 4", "loadinsOKFB 3", "loadvideoOK 4", "loadvideoOKFB 3"), heard);
    }

    @Test
    public void cachingAgainAsksOnlyWhereNothingIsPendingOrFilled() {
        answer();
        manager.ShowVideo();
        manager.ShowIns();
        heard.clear();
        // After one AdMob video and one AdMob interstitial are shown, only those two slots ask
        // again at level 4, while Facebook's filled slots are left alone.
        manager.IE();
        answer();
        heard.sort(null);
        assertEquals(Arrays.asList("loadinsOK 4", "loadvideoOK 4"), heard);
    }

    @Test
    public void showVideoPlaysAdmobThenFacebookAndRewards() {
        answer();
        heard.clear();
        manager.ShowVideo();
        manager.ShowVideo();
        // The first ShowVideo plays AdMob's level-4 video and the second falls to Facebook's
        // level-3 one, and each rewards with "Ads".
        assertEquals(Arrays.asList("loadvideoStart 4", "onRewarded Ads", "loadvideoStartFB 3", "onRewarded Ads"),
                heard);
        assertFalse(manager.admob.isLoadV());
        // The Facebook reload that starts when its video ends answers only after this idle.
        answer();
        assertTrue("Facebook loads again when its video ends", manager.facebook.isLoadV());
    }

    @Test
    public void aLoadStillPendingWhenAShowResetsTheCacheFillsItsOwnSlot() {
        answer();
        manager.admob.ShowVideo();
        manager.admob.ShowIns();
        manager.facebook.ShowIns();
        // With these ADIDs empty, the test expects later loads on the last slots to fail while the
        // next lower slots fill.
        manager.admob.VideoCache[4].ADID = "";
        manager.admob.InsCache[4].ADID = "";
        manager.facebook.InsCache[3].ADID = "";
        manager.IE();
        answer();
        manager.IE(); // the next lower slots are pending
        manager.admob.ShowVideo();
        manager.admob.ShowIns();
        manager.facebook.ShowIns();
        manager.IE(); // the last slots again, which fail after the pending loads fill
        answer();
        // Levels 3, 3 and 2 come from the lower slots that were pending when the shows ran, one
        // below AdMob's 4 and Facebook's 3.
        assertEquals(3, manager.admob.GetVideoLevel());
        assertEquals(3, manager.admob.GetInsLevel());
        assertEquals(2, manager.facebook.GetInsLevel());

        heard.clear();
        manager.facebook.ShowVideo(); // plays, and Facebook loads again
        manager.facebook.ShowVideo(); // nothing loaded yet: the reset forgets the pending load
        answer();
        manager.facebook.ShowVideo();
        // Traced: the first show rewards and starts a reload, the second hears nothing, the idle
        // delivers loadvideoOKFB 3, and the third show rewards again.
        assertEquals(Arrays.asList("onRewarded Ads", "loadvideoOKFB 3", "onRewarded Ads"), heard);
    }

    @Test
    public void aSecondShowFromTheGameThreadBeforeTheFirstRunsStillPlaysTheFirst() throws InterruptedException {
        answer();
        heard.clear();
        Thread game = new Thread(() -> {
            manager.admob.ShowVideo();
            manager.admob.ShowVideo();
            manager.admob.ShowIns();
            manager.admob.ShowIns();
            manager.facebook.ShowVideo();
            manager.facebook.ShowVideo();
            manager.facebook.ShowIns();
            manager.facebook.ShowIns();
        });
        // Every show call runs on another thread; after join() the idle runs whatever they posted,
        // and the expected list has one reward per network while both interstitial slots end up
        // unloaded.
        game.start();
        game.join();
        answer();
        assertEquals(Arrays.asList("onRewarded Ads", "onRewarded Ads", "loadvideoOKFB 3"), heard);
        assertFalse(manager.admob.InsCache[4].mInterstitialAd.isLoaded());
        assertFalse(manager.facebook.InsCache[3].mInterstitialAd.isAdLoaded());
    }

    @Test
    public void showInsPlaysAdmobThenFacebook() {
        answer();
        heard.clear();
        manager.ShowIns();
        manager.ShowIns();
        assertEquals(Arrays.asList("loadinsStart 4", "loadinsStartFB 3"), heard);
    }

    @Test
    public void readinessFollowsTheCaches() {
        // Loads are pending but unanswered, so both read false.
        assertFalse(manager.isLoadV());
        assertFalse(manager.isLoadI());
        answer();
        assertTrue(manager.isLoadV());
        assertTrue(manager.isLoadI());
        manager.ShowIns();
        manager.ShowIns();
        // The two shows use up AdMob's interstitial and then Facebook's, while both videos stay
        // ready.
        assertFalse(manager.isLoadI());
        assertTrue(manager.isLoadV());
    }

    @Test
    public void failedLoadsCountDownTheSlotsAndWrap() {
        answer();
        // With every interstitial ID blank, each new load fails; after each IE the pending slot
        // goes AdMob 4,3,2,1,0 and back to 4, and Facebook 3,2,1,0 and then 3,2.
        for (MyAdsAdmob slot : manager.admob.InsCache) slot.ADID = "";
        for (MyAdsFB slot : manager.facebook.InsCache) slot.ADID = "";
        manager.ShowIns();
        manager.ShowIns();
        answer();
        List<Integer> admobSlots = new ArrayList<>(), facebookSlots = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            manager.IE();
            admobSlots.add(pendingSlot(manager.admob.InsCache));
            facebookSlots.add(pendingSlot(manager.facebook.InsCache));
            answer();
        }
        assertEquals(Arrays.asList(4, 3, 2, 1, 0, 4), admobSlots);
        assertEquals(Arrays.asList(3, 2, 1, 0, 3, 2), facebookSlots);
        assertFalse(manager.isLoadI());
    }

    @Test
    public void admobAtLevelZeroGivesWayToFacebookButPlaysWhenFacebookHasNone() {
        // With level 0, ShowVideo prefers Facebook's level-3 video; once Facebook's is used up,
        // AdMob's level-0 video still plays.
        manager.admob.VideoCache[4].LEVEL = 0;
        answer();
        heard.clear();
        manager.ShowVideo();
        manager.ShowVideo();
        assertEquals(Arrays.asList("loadvideoStartFB 3", "onRewarded Ads", "loadvideoStart 0", "onRewarded Ads"),
                heard);
    }

    @Test
    public void showingWithNothingLoadedShowsNothing() {
        manager.ShowVideo();
        manager.ShowIns();
        // With nothing loaded, each start callback reports level -1.
        assertEquals(Arrays.asList("loadvideoStart -1", "loadinsStart -1"), heard);
    }

    @Test
    public void slotsReadUnitIdBeforeTheCommaAndLevelAfterIt() {
        assertEquals("unit", manager.admob.GetAdUintID("unit,3"));
        assertEquals(3, manager.admob.GetAdUintIndex("unit,3"));
        assertEquals("unit", manager.facebook.GetAdUintID("unit,2"));
        assertEquals(2, manager.facebook.GetAdUintIndex("unit,2"));
        // Without a comma there is no second field, so reading the level throws
        // ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> manager.admob.GetAdUintIndex("unit"));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> manager.facebook.GetAdUintIndex("unit"));
    }
}
