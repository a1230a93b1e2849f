/*
 * Checks the opening screen's ads and Start button against the ad stubs, in which a load succeeds
 * at once and showing reports the ad closed at once. Each test counts the activities that were
 * started, to prove how many times MainActivity opens.
 */
package com.minebex.photoeditor.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.minebex.photoeditor.mirror.activities.MainActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class OpeningActivityTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a freshly created and resumed
     * activity.
     */
    private final OpeningActivity activity = Robolectric.buildActivity(OpeningActivity.class).setup().get();

    /**
     * The second poll must be null, which proves there was exactly one start and that it was
     * MainActivity.
     */
    private void assertMainActivityStartedOnce() {
        Intent started = shadowOf(this.activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(this.activity).getNextStartedActivity());
    }

    @Test
    public void openingShowsBannerAndStartButtonAndLoadsInterstitial() {
        // The banner must be the container's first child, the very AdView object held in the
        // field.
        assertSame(this.activity.adView, this.activity.bannerContainer.getChildAt(0));
        assertEquals(this.activity.getString(R.string.banner_id), this.activity.adView.getAdUnitId());
        // Robolectric's default display is 320 dp wide at density 1, so the width computed from
        // the screen is 320.
        assertEquals(320, this.activity.adView.getAdSize().getWidth());
        // The request must list exactly one test device, this one.
        assertEquals(Collections.singletonList("B3EEABB8EE11C2BE770B684D95219ECB"),
                this.activity.adView.getAdRequest().getTestDevices());
        assertEquals("Start", this.activity.startButton.getText().toString());
        assertEquals(this.activity.getString(R.string.intercitial_ad_unit_id), this.activity.interstitialAd.getAdUnitId());
        // It is already loaded, because the stub's loadAd fills at once when the screen opens.
        assertTrue(this.activity.interstitialAd.isLoaded());
        assertNull(shadowOf(this.activity).getNextStartedActivity());
    }

    @Test
    public void startWithAdReadyShowsItAndOpensMainActivityWhenClosed() {
        // With the ad loaded, the click shows it. The stub reports it closed at once, and the
        // close is what opens MainActivity.
        this.activity.startButton.performClick();

        // Showing cleared the loaded flag, and the test requires that closing does not reload it.
        assertFalse(this.activity.interstitialAd.isLoaded());
        assertMainActivityStartedOnce();
    }

    @Test
    public void startWithAdNotReadyReloadsItAndOpensMainActivityAtOnce() {
        this.activity.startButton.performClick();
        // The first click uses the ad up. Its start is removed here so that only the second
        // click's start is counted.
        shadowOf(this.activity).getNextStartedActivity();

        this.activity.startButton.performClick();

        // A click with no ad ready must request a new one (which fills at once) and open
        // MainActivity without showing anything.
        assertTrue(this.activity.interstitialAd.isLoaded());
        assertMainActivityStartedOnce();
    }

    @Test
    public void bannerWidthIsScreenPixelsOverDensityTruncated() {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setWidth(1080);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setDensity(2.625f);

        // Called again after the display changed, so the width is computed from the new metrics.
        this.activity.loadBannerAd();

        // 1080 px / 2.625 = 411.43 dp, and the fraction is cut off, giving 411.
        assertEquals(411, this.activity.adView.getAdSize().getWidth());
    }

    @Test
    public void backClosesTheScreen() {
        this.activity.onBackPressed();

        assertTrue(this.activity.isFinishing());
    }
}
