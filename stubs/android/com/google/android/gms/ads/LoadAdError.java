/* Stand-in for the Google Mobile Ads SDK (not served here; ad services are not rebuilt): only the members the app calls. */
package com.google.android.gms.ads;

public class LoadAdError {
    /** The code an ad request that found no ad reports. */
    public static final int NO_FILL = 3;
    private final int code;
    private final String message, domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    public String getDomain() { return domain; }
}
