// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here.
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * Carries no width or height, unlike the SDK's BANNER, which is 320x50.
     */
    public static final AdSize BANNER = new AdSize();
}
