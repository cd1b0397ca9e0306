// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads as a banner does, but is never added to a screen.
 */
public class PublisherInterstitialAd extends PublisherAdView {

    public PublisherInterstitialAd(Context context) {
        super(context);
    }

    // There is no ad screen for a user to close, so the ad closes right after it opens.
    public void show() {
        // This opens even when no ad has loaded, unlike the SDK, which shows nothing until one
        // has.
        listener.onAdOpened();
        new Handler(Looper.getMainLooper()).post(listener::onAdClosed);
    }
}
