/*
 * Ads-initialization callback for the battery-saving screen. It keeps the activity reference, but
 * its completion method is empty, so initialization finishing changes nothing.
 */
package app.ui;

import clean.master.cleanmaster.activities.SaveBatteryActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SaveBatteryAdInitListener implements OnInitializationCompleteListener {

    public final SaveBatteryActivity activity;

    public SaveBatteryAdInitListener(SaveBatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
