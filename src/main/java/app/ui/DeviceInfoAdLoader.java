package app.ui;

import clean.master.cleanmaster.R;
import clean.master.cleanmaster.activities.DeviceInfoActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads an interstitial on this screen and shows it as soon as it loads.
 */
public class DeviceInfoAdLoader implements Runnable {
    public final DeviceInfoActivity activity;

    public DeviceInfoAdLoader(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.interstitialAd = new InterstitialAd(this.activity);
        this.activity.interstitialAd.setAdUnitId(this.activity.getString(R.string.ad_unit_id_for_intertitial));
        this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        // Every outcome other than a successful load finishes the activity. So failure, opening,
        // clicking, leaving the app and closing all end this screen.
        this.activity.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                activity.finish();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
                activity.finish();
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                activity.finish();
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                activity.finish();
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                activity.finish();
            }

            @Override
            public void onAdLoaded() {
                // Shows immediately on load. Any later callback from that ad then finishes the
                // activity.
                activity.interstitialAd.show();
            }
        });
    }
}
