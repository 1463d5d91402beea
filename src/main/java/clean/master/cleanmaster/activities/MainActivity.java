/*
 * Home screen that links to the other features. onCreate binds four cards and a menu button to
 * click listeners, loads a banner ad, starts the ripple animation and builds a popup menu. The
 * popup menu handles two items itself: one opens AboutUsActivity, and the other builds a share
 * intent from a JSON value stored in preferences under "sharing". Permission results are passed on
 * to permissionHelper after the framework has handled them.
 */
package clean.master.cleanmaster.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;

import clean.master.cleanmaster.BaseActivity;
import clean.master.cleanmaster.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.skyfishjy.library.RippleBackground;

import app.prefs.PrefsHelper;
import app.shortcut.ShortcutLauncher;
import app.ui.BannerAdListener;
import app.ui.MainAdInitListener;
import app.ui.MainBatteryClickListener;
import app.ui.MainDeviceInfoClickListener;
import app.ui.MainFeedbackClickListener;
import app.ui.MainJunkClickListener;
import app.ui.MainMenuClickListener;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    public LinearLayout saveBatteryCard;
    public LinearLayout feedbackCard;
    public LinearLayout junkCleanCard;
    public LinearLayout deviceInfoCard;
    public AdView bannerAd;
    public ImageView menuButton;
    public PopupMenu popupMenu;
    public e.a.a.b.a permissionHelper;
    public RippleBackground rippleView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.rippleView = findViewById(R.id.ripple_view);
        this.menuButton = findViewById(R.id.menu_button);
        this.deviceInfoCard = findViewById(R.id.device_info_card);
        this.junkCleanCard = findViewById(R.id.junk_clean_card);
        this.saveBatteryCard = findViewById(R.id.save_battery_card);
        this.feedbackCard = findViewById(R.id.feedback_card);
        // Every view must be found before the listeners and the ad are attached below, since those
        // calls use these fields directly.
        this.bannerAd = findViewById(R.id.home_banner);

        setStatusBarColor2(Color.parseColor("#FF093D87"));
        setNavigationBarColor2(Color.parseColor("#FF093D87"));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        bannerAd.loadAd(adRequest); //load quảng cáo
        bannerAd.setAdListener(new BannerAdListener(this));
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(MainActivity.this, new MainAdInitListener(this));
        // The popup is anchored to the menu button; MainMenuClickListener receives this activity
        // and can reach the popup through this field.
        this.popupMenu = new PopupMenu(this, this.menuButton);
        this.popupMenu.getMenuInflater().inflate(R.menu.menu_main, this.popupMenu.getMenu());
        Menu menu = this.popupMenu.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            CharSequence title = item.getTitle();
            item.setTitle(title);
        }

        // The ripple animation starts once, when the activity is created.
        this.rippleView.startRippleAnimation();
        this.menuButton.setOnClickListener(new MainMenuClickListener(this));
        this.deviceInfoCard.setOnClickListener(new MainDeviceInfoClickListener(this));
        this.junkCleanCard.setOnClickListener(new MainJunkClickListener(this));
        this.saveBatteryCard.setOnClickListener(new MainBatteryClickListener(this));
        this.feedbackCard.setOnClickListener(new MainFeedbackClickListener(this));
        this.popupMenu.setOnMenuItemClickListener((MenuItem menuItem) -> {
            switch (menuItem.getItemId()) {
                case R.id.menu_about_us:
                    ShortcutLauncher launcher = ShortcutLauncher.getInstance(MainActivity.this);
                    // The activity is started from the launcher's context field, not from this
                    // activity.
                    launcher.context.startActivity(new Intent(launcher.context, AboutUsActivity.class));
                    return true;
                case R.id.menu_share:
                    try {
                        // AppController stores the default "sharing" value at start. A value that
                        // does not parse throws: the exception is caught, nothing is shared, and
                        // the item still counts as handled.
                        JSONObject sharingJson = new JSONObject(PrefsHelper.getInstance(MainActivity.this).prefs.getString("sharing", ""));
                        // optString returns an empty string for a missing key. For example,
                        // {"url":"u","title":"t","content":"c"} shares the text "c", a blank line,
                        // then "u", in a chooser titled "t".
                        String url = sharingJson.optString("url");
                        String title = sharingJson.optString("title");
                        String content = sharingJson.optString("content");
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", content + "\n\n" + url);
                        startActivity(Intent.createChooser(intent, title));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // true marks the share item as handled even if the exception path ran; items
                    // other than these two return false.
                    return true;
                default:
                    return false;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strings, int[] grantResults) {
        // The framework's handling runs first, then the same request code, permissions and grant
        // results are passed to permissionHelper.
        super.onRequestPermissionsResult(i, strings, grantResults);
        this.permissionHelper.a(i, strings, grantResults);
    }
}
