/* Stand-in for the Facebook Audience Network SDK (not served here; ad services are not rebuilt): only the members the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Never loads: every load answers "no fill" through the listener, on the main thread. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {}

    public InterstitialLoadAdConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadAdConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        loadAd();
    }

    /**
     * Never requests an ad; it only posts onError with NO_FILL, where the SDK would load one.
     */
    public void loadAd() {
        final InterstitialAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onError(this, AdError.NO_FILL));
        }
    }

    /**
     * Always false, since no ad ever loads here.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public static class InterstitialLoadAdConfig {
        InterstitialAdListener listener;
    }

    public static class InterstitialLoadAdConfigBuilder {
        private final InterstitialLoadAdConfig config = new InterstitialLoadAdConfig();

        public InterstitialLoadAdConfigBuilder withAdListener(InterstitialAdListener listener) {
            config.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return config;
        }
    }
}
