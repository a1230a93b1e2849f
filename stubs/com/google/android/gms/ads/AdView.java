// Stand-in for the ad SDK's banner view: it serves no ads. It keeps what the app hands it and
// refuses a request while its size or unit id is unset, as the real view does.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;
    private AdRequest adRequest;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Here a later call replaces the size, unlike the SDK's view, which throws
     * IllegalStateException if the size is set a second time.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
        if (this.adSize == null || this.adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        this.adRequest = adRequest;
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public AdSize getAdSize() {
        return this.adSize;
    }

    public AdRequest getAdRequest() {
        return this.adRequest;
    }
}
