package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner: an empty view that never serves an ad. Each load reports
 * no fill to the listener on the main looper, after the call returns.
 */
public class AdView extends View {
    public AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub never checks that an ad size and unit id are set, unlike the real AdView, which
     * throws IllegalStateException when they are missing.
     */
    public void loadAd(AdRequest request) {
        AdRequest.reportNoFill(() -> listener);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
