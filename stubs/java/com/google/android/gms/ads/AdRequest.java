// Stand-in for the Google Mobile Ads SDK, which is not served: an ad service is not rebuilt.
// No ad ever loads, so the app's own no-ad paths run.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
