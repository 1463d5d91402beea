/*
 * Gives the junk clean banner an AdListener that holds a JunkCleanActivity reference and overrides
 * no callbacks, so every event takes AdListener's default handling.
 */
package app.ui;

import clean.master.cleanmaster.activities.JunkCleanActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Listens to the junk clean screen's top banner. Keeps the activity, but no ad event changes the
 * screen.
 */
public class TopAdListener extends AdListener {
    public final JunkCleanActivity activity;

    public TopAdListener(JunkCleanActivity activity) {
        this.activity = activity;
    }
}
