package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request.
 */
public final class AdRequest {
    /** The answer to every load: there is no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
