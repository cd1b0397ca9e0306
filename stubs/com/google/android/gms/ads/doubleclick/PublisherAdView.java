// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends FrameLayout {

    private String adUnitId;
    private AdSize[] adSizes;
    AdListener listener = new AdListener() {
    };

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public AdSize[] getAdSizes() {
        return adSizes;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // With no ad server, an ad loads when a network is connected; the listener set by then hears.
    public void loadAd(PublisherAdRequest request) {
        NetworkInfo network =
                getContext().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // Connectivity is read when loadAd is called, not when the posted result runs.
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(PublisherAdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }
}
