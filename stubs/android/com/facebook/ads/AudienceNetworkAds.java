/* Stand-in for the Facebook Audience Network SDK (not served here; ad services are not rebuilt): only the members the app calls. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing, unlike the SDK's initialization.
     */
    public static void initialize(Context context) {}
}
