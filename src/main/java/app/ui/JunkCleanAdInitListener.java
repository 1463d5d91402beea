/*
 * Ads-initialization callback for the junk-clean screen. The completion method is empty, so
 * finishing initialization triggers nothing on the activity.
 */
package app.ui;

import clean.master.cleanmaster.activities.JunkCleanActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class JunkCleanAdInitListener implements OnInitializationCompleteListener {
    public final JunkCleanActivity activity;

    public JunkCleanAdInitListener(JunkCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
