/*
 * Builds an interstitial ad on the junk-clean activity, using the unit id from a string resource.
 * It requests an ad and shows it as soon as it loads. All the other listener callbacks are empty,
 * so failure, opening, clicking, leaving or closing the ad leaves the activity running.
 */
package app.ui;

import clean.master.cleanmaster.R;
import clean.master.cleanmaster.activities.JunkCleanActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class JunkCleanAdLoader implements Runnable {
    public final JunkCleanActivity activity;

    public JunkCleanAdLoader(JunkCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.interstitialAd = new InterstitialAd(this.activity);
        this.activity.interstitialAd.setAdUnitId(this.activity.getString(R.string.ad_unit_id_for_intertitial));
        this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.activity.interstitialAd.setAdListener(new AdListener() {
            // A failed request is ignored: no retry is made and the screen stays as it is.
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {
                // This goes through the activity's field, which this run() set just before, rather
                // than through a local reference.
                activity.interstitialAd.show();
            }
        });
    }
}
