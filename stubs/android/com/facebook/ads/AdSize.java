/* Stand-in for the Facebook Audience Network SDK (not served here; ad services are not rebuilt): only the members the app calls. */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
