package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ad service's set-up status; the stand-in has no adapters to report on.
 */
public interface InitializationStatus {
}
