// Stand-in of the Google Mobile Ads SDK's AdRequest, so that the library builds and runs here;
// a game builds against the real SDK instead.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /** The stand-in serves no mediation, so network extras change no answer. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
