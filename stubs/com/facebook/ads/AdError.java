// Stand-in of Facebook Audience Network's AdError, so that the library builds and runs here; a
// game builds against the real SDK instead.
package com.facebook.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
