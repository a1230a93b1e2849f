// Stand-in for the ad SDK's ad size: a banner as wide as it is asked to be, in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize fromWidth(Context context, int width) {
        return new AdSize(width);
    }

    public int getWidth() {
        return this.width;
    }
}
