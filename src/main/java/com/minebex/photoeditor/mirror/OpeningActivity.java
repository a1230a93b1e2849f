/*
 * Runs the opening screen: it starts loading an interstitial ad and a banner ad, then waits for
 * the start button. The banner is an AdView built in code, sized to the screen width and placed in
 * the layout container. The interstitial is shared by the click handler and the close listener.
 * When it is loaded, tapping start shows it, and MainActivity opens only once it is closed.
 * Otherwise the tap reloads it and opens MainActivity at once.
 */
package com.minebex.photoeditor.mirror;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.minebex.photoeditor.mirror.activities.MainActivity;

import unnamed.BaseActivity;

public class OpeningActivity extends BaseActivity {

    public AdView adView;
    public LinearLayout bannerContainer;
    public InterstitialAd interstitialAd;
    public Button startButton;

    // Banner size fitted to the screen width in dp
    public final AdSize computeAdSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Converts pixels to dp and truncates, e.g. 1080 px at density 2.625 gives 411.43, passed
        // as 411.
        return AdSize.fromWidth(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
    }

    public void initInterstitialAd() {
        // Each call replaces the field with a fresh instance and starts loading at once, so it may
        // be ready before the first tap.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.intercitial_ad_unit_id));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public final void loadBannerAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Registers a test device so it receives test ads
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        // The size has to be set before loadAd and is read from the display at that moment.
        this.adView.setAdSize(computeAdSize());
        this.adView.loadAd(builder.build());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_opening);
        // Runs first so the interstitial field is non-null when the click handler and listener
        // below use it.
        initInterstitialAd();
        this.bannerContainer = findViewById(R.id.fbbannerad);
        this.adView = new AdView(this);
        // The unit id and container are set before loadBannerAd, which only adds a size and sends
        // the request.
        this.adView.setAdUnitId(getString(R.string.banner_id));
        this.bannerContainer.addView(this.adView);
        loadBannerAd();
        this.startButton = findViewById(R.id.button_start);
        this.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the interstitial if ready; otherwise reload it and go straight on
                if (OpeningActivity.this.interstitialAd.isLoaded()) {
                    OpeningActivity.this.interstitialAd.show();
                } else {
                    // Reloading here lets a later tap find the ad ready.
                    OpeningActivity.this.interstitialAd.loadAd(new AdRequest.Builder().build());
                    OpeningActivity.this.startActivity(new Intent(OpeningActivity.this.getApplicationContext(), MainActivity.class));
                }
            }
        });
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // This screen is not finished, so going back from MainActivity returns here.
                OpeningActivity.this.startActivity(new Intent(OpeningActivity.this.getApplicationContext(), MainActivity.class));
                super.onAdClosed();
            }
        });

    }
}
