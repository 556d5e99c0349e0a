// Stand-in of Facebook Audience Network's Ad, so that the library builds and runs here; a game
// builds against the real SDK instead.
package com.facebook.ads;

public interface Ad {
}
