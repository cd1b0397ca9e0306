package com.lanvevik.hiddenvideorecording;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

/**
 * Loads one interstitial at a time and builds banner views. The interstitial is static, so every
 * instance shares and replaces the same one.
 */
public class AdvertiseHelper {


    private static String TAG = "AdvertiseHelper";

    public static int adCounter = 1;


    private static PublisherInterstitialAd interstitial;
    private Context context;
    private boolean showWhenLoaded;

    /**
     * Configures and returns the same view it is given, so the result can go straight into
     * addView.
     */
    public static PublisherAdView getPublisherAdView(PublisherAdView adView, String id, Context context, AdSize adSize) {
        adView.setAdUnitId(id);
        adView.setAdSizes(adSize);
        return adView;
    }


    /**
     * When showWhenLoaded is true the interstitial shows as soon as it loads; when false it is only
     * prepared. Each call discards the previous interstitial.
     */
    public void preparePublisherAds(Context context, boolean showWhenLoaded) {
        this.context = context;
        interstitial = new PublisherInterstitialAd(context);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitial.setAdListener(new InterstitialAdListener());
        interstitial.loadAd(new PublisherAdRequest.Builder().build());
        this.showWhenLoaded = showWhenLoaded;
    }

    /**
     * Every call adds another banner to the group, and nothing removes earlier ones.
     */
    public void loadAds(Context context,ViewGroup viewGroup,String adId,AdSize adSize,int adCount){
        PublisherAdView adView = new PublisherAdView(context);
        viewGroup.addView(getPublisherAdView(adView,adId,context,adSize));
        adView.loadAd(new PublisherAdRequest.Builder().build());
    }




    private class InterstitialAdListener extends AdListener {

        public void onAdLoaded() {
            // Reads showWhenLoaded from the helper that last prepared the ad. After a close it is
            // false.
            if (showWhenLoaded) {
                interstitial.show();
            }
        }

        public void onAdFailedToLoad(int errorCode) {
            String errorReason = getErrorReason(errorCode);
            String errorMessage = String.format("onAdFailedToLoad (%s)", errorReason);

            Log.d(TAG, errorMessage);
        }

        public void onAdOpened() {
            Log.d(TAG, "onAdOpened");

        }

        public void onAdClosed() {
            Log.d(TAG, "onAdClosed");
            // Prepare the next interstitial without showing it immediately
            preparePublisherAds(context, false);
        }

        public void onAdLeftApplication() {
            Log.d(TAG, "onAdLeftApplication");
        }


        /**
         * Any code other than the four listed maps to "Unknown error".
         */
        private String getErrorReason(int errorCode) {
            String errorReason = "";
            switch (errorCode) {
                case PublisherAdRequest.ERROR_CODE_INTERNAL_ERROR:
                    errorReason = "Internal error";
                    break;
                case PublisherAdRequest.ERROR_CODE_INVALID_REQUEST:
                    errorReason = "Invalid request";
                    break;
                case PublisherAdRequest.ERROR_CODE_NETWORK_ERROR:
                    errorReason = "Network Error";
                    break;
                case PublisherAdRequest.ERROR_CODE_NO_FILL:
                    errorReason = "No fill";
                    break;
                default:
                    errorReason = "Unknown error";
            }
            return errorReason;
        }
    }
}
