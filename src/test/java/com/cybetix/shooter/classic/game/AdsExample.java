/*
 * Shows a game wiring the ad manager into its Activity and then driving it. GameActivity's
 * onCreate builds the adsManager with itself, registers a listener that prints every callback, and
 * then calls IE. run() builds that Activity under Robolectric, takes its ads field, and alternates
 * shows with idling the main looper. The ad classes here answer each load through a post to the
 * main looper, so only an idle lets a load finish and its callback print. The readiness line is
 * printed before and after the shows so the two can be compared.
 */
package com.cybetix.shooter.classic.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An example of the library's use, not a test: run it with mvn -q test -Dtest=AdsExample.
 * GameActivity does the game's part; run() plays the game's turns.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {

    public static class GameActivity extends Activity {

        /**
         * Package-private so run() can read it; it is set in onCreate, so it is non-null only once
         * the Activity has been created.
         */
        adsManager ads;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // 1 create it, 2 hear its callbacks, 3 start caching
            ads = new adsManager(this);
            // The listener is registered before IE is called, and every method prints the level
            // the manager passes in.
            ads.setOnADListener(new MyADListener() {
                public void onRewarded(String result) { System.out.println("reward: " + result); }
                public void onClosed() { System.out.println("closed"); }
                public void onStarted() { System.out.println("started"); }
                public void loadinsOK(int level) { System.out.println("AdMob interstitial loaded, level " + level); }
                public void loadvideoOK(int level) { System.out.println("AdMob video loaded, level " + level); }
                public void loadinsOKFB(int level) { System.out.println("Facebook interstitial loaded, level " + level); }
                public void loadvideoOKFB(int level) { System.out.println("Facebook video loaded, level " + level); }
                public void loadinserror(int level) { System.out.println("AdMob interstitial failed, level " + level); }
                public void loadvideoerror(int level) { System.out.println("AdMob video failed, level " + level); }
                public void loadinserrorFB(int level) { System.out.println("Facebook interstitial failed, level " + level); }
                public void loadvideoerrorFB(int level) { System.out.println("Facebook video failed, level " + level); }
                public void loadinsStart(int level) { System.out.println("AdMob interstitial shows, level " + level); }
                public void loadvideoStart(int level) { System.out.println("AdMob video plays, level " + level); }
                public void loadinsStartFB(int level) { System.out.println("Facebook interstitial shows, level " + level); }
                public void loadvideoStartFB(int level) { System.out.println("Facebook video plays, level " + level); }
            });
            ads.IE();
        }
    }

    @Test
    public void run() {
        // setup() drives the Activity through create, start and resume, so onCreate has already
        // built ads and set its listener when get() returns.
        adsManager ads = Robolectric.buildActivity(GameActivity.class).setup().get().ads;
        letTheNetworksAnswer();
        // Both calls read false until an idle has let a load answer.
        System.out.println("video ready: " + ads.isLoadV() + ", interstitial ready: " + ads.isLoadI());
        // 4 use it
        ads.ShowVideo();
        letTheNetworksAnswer();
        ads.ShowIns();
        letTheNetworksAnswer();
        ads.ShowVideo();
        letTheNetworksAnswer();
        System.out.println("video ready: " + ads.isLoadV() + ", interstitial ready: " + ads.isLoadI());
    }

    private static void letTheNetworksAnswer() {
        // Runs the tasks queued on the main looper, which is where the ad classes deliver load
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
