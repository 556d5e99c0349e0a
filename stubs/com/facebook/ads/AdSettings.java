// Stand-in of Facebook Audience Network's AdSettings, so that the library builds and runs here; a
// game builds against the real SDK instead.
package com.facebook.ads;

public class AdSettings {

    private AdSettings() {
    }

    /** The stand-in serves no live ads, so it has no test devices to tell apart. */
    public static void addTestDevice(String deviceIdHash) {
    }
}
