/*
 * Ads-initialization callback for the main screen. Its completion method is empty, so nothing
 * follows once initialization finishes.
 */
package app.ui;

import clean.master.cleanmaster.activities.MainActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainAdInitListener implements OnInitializationCompleteListener {
    public final MainActivity activity;

    public MainAdInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
