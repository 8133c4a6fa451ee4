/* Stand-in for the Facebook Audience Network SDK (not served here; ad services are not rebuilt): only the members the app calls. */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
