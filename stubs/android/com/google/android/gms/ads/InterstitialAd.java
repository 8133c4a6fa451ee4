/* Stand-in for the Google Mobile Ads SDK (not served here; ad services are not rebuilt): only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Never loads: every load answers "no fill" through the listener, on the main thread. */
public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String id) {}

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final AdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }

    /**
     * Always false, and show() does nothing, since no ad loads, unlike the SDK.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {}
}
