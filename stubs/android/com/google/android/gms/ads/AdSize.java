/* Stand-in for the Google Mobile Ads SDK (not served here; ad services are not rebuilt): only the members the app calls. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
