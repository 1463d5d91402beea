/*
 * Gives the home banner an AdListener that holds a MainActivity reference and overrides no
 * callbacks, so every event takes AdListener's default handling.
 */
package app.ui;

import clean.master.cleanmaster.activities.MainActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Listens to the home screen's banner. Keeps the activity, but no ad event changes the screen.
 */
public class BannerAdListener extends AdListener {
    public final MainActivity activity;

    public BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }
}
