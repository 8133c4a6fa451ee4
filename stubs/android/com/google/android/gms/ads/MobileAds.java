/* Stand-in for the Google Mobile Ads SDK (not served here; ad services are not rebuilt): only the members the app calls. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once; the SDK answers after initializing.
        listener.onInitializationComplete(new InitializationStatus() {});
    }
}
