package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ad service's set-up listener.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
