/*
 * Robolectric tests for AdvertiseHelper, run against the ad stubs, which post their load and close
 * callbacks to the main looper. Each test calls the helper and then idles the main looper so those
 * callbacks run. It then compares the messages logged under the tag "AdvertiseHelper". The shared
 * interstitial is read from its static field by reflection, so the test can see it replaced after
 * a close.
 */
package com.lanvevik.hiddenvideorecording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdvertiseHelperTest {

    /**
     * JUnit makes a new test instance for each method, so every test gets a fresh resumed activity
     * and helper.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final AdvertiseHelper helper = new AdvertiseHelper();

    @Test
    public void showsTheInterstitialOnlyWhenAskedAndPreparesTheNextOnClose() {
        helper.preparePublisherAds(activity, false);
        idle();
        // Passing false still lets the load finish on idle, so this shows that loading alone logs
        // nothing.
        assertEquals(List.of(), logs());

        helper.preparePublisherAds(activity, true);
        // This must be captured before idling, because the posted close is what swaps the field.
        Object shown = ReflectionHelpers.getStaticField(AdvertiseHelper.class, "interstitial");
        idle();
        // onAdOpened comes from show itself, and onAdClosed only from the posted task that idle
        // runs.
        assertEquals(List.of("onAdOpened", "onAdClosed"), logs());
        assertNotSame(shown, ReflectionHelpers.getStaticField(AdvertiseHelper.class, "interstitial"));
    }

    @Test
    public void eachCallAddsABannerThatRequestsAnAd() {
        FrameLayout group = new FrameLayout(activity);
        helper.loadAds(activity, group, "banner-unit", AdSize.BANNER, 1);
        helper.loadAds(activity, group, "banner-unit", AdSize.BANNER, 2);
        assertEquals(2, group.getChildCount());

        // Index 1 is the banner added by the second call.
        PublisherAdView banner = (PublisherAdView) group.getChildAt(1);
        assertEquals("banner-unit", banner.getAdUnitId());
        assertEquals(AdSize.BANNER, banner.getAdSizes()[0]);
        boolean[] loaded = {false};
        // The listener can be swapped after loadAd because the stub reads its listener field only
        // when the posted task runs.
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded[0] = true;
            }
        });
        idle();
        assertTrue(loaded[0]);
    }

    @Test
    public void logsWhyTheAdFailedToLoad() {
        // With no active network the stub reports ERROR_CODE_NETWORK_ERROR, which the helper logs
        // as "(Network Error)".
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        helper.preparePublisherAds(activity, true);
        idle();
        assertEquals(List.of("onAdFailedToLoad (Network Error)"), logs());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only message text is compared; tags and levels are dropped.
     */
    private static List<String> logs() {
        return ShadowLog.getLogsForTag("AdvertiseHelper").stream()
                .map(item -> item.msg).collect(Collectors.toList());
    }
}
