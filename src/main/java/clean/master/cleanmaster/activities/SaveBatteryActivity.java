/*
 * Registers a receiver for the sticky ACTION_BATTERY_CHANGED broadcast in onCreate. Each delivery
 * stores a SpaceStats row, updates the three text views and calls applySettings. Both switches
 * share one listener, which rewrites the single settings row from their current states and then
 * applies them. applySettings sets this window's brightness override and posts or cancels an
 * ongoing notification carrying levelText. The receiver's registered state is written to the
 * database on register and on unregister.
 */
package clean.master.cleanmaster.activities;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import clean.master.cleanmaster.AppController;
import clean.master.cleanmaster.BaseActivity;
import clean.master.cleanmaster.R;

import com.google.android.gms.ads.MobileAds;

import app.database.dao.BatteryChangeReceiverStatusDaoImpl;
import app.database.dao.BatteryDetailsDaoImpl;
import app.database.dao.BatterySettingDaoImpl;
import app.stats.PairFlags;
import app.stats.SpaceStats;
import app.stats.StateFlags;
import app.ui.SaveBatteryAdInitListener;

/**
 * Shows the battery's level, voltage and temperature and keeps each reading in battery_details.
 * Two switches, kept in battery_setting, post the level as a notification and lower this
 * window's brightness.
 */
public class SaveBatteryActivity extends BaseActivity {
    /**
     * The same id is used to create the channel and to build the notification. On API 26 and later
     * they must match for the notification to show.
     */
    public static final String CHANNEL_ID = "battery";
    /**
     * A fixed id means each notify replaces the earlier notification and cancel removes it.
     */
    public static final int NOTIFICATION_ID = 1;
    // Window brightness while Lower brightness is on, from 0 (darkest) to 1.
    public static final float LOW_BRIGHTNESS = 0.1f;

    public TextView levelView;
    public TextView voltageView;
    public TextView temperatureView;
    public Switch notificationSwitch;
    public Switch brightnessSwitch;
    public BatterySettingDaoImpl settingDao;
    /**
     * Holds the last level text from the receiver. It is empty until the first broadcast, so a
     * notification posted before then has no text.
     */
    public String levelText = "";

    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SpaceStats reading = new SpaceStats();
            // Scale defaults to 100, so if the extra is missing, the level reads as a percent.
            reading.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            reading.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            reading.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            // The temperature extra is in tenths of a degree Celsius; it is divided by 10 below.
            reading.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            ((BatteryDetailsDaoImpl) AppController.database.getBatteryDetailsDao()).insert(reading);
            // Integer percent with multiplication first: level 45 of scale 50 gives 45*100/50 =
            // 90, while 45/50 alone would be 0.
            levelText = getString(R.string.battery_level, reading.level * 100 / reading.scale);
            levelView.setText(levelText);
            voltageView.setText(getString(R.string.battery_voltage, reading.voltage));
            // Dividing by 10f keeps the decimal, so 315 shows as 31.5.
            temperatureView.setText(getString(R.string.battery_temperature, reading.temperature / 10f));
            // Runs again so an active notification shows the new level.
            applySettings();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_battery);
        setStatusBarColor2(Color.parseColor("#FF093D87"));
        setNavigationBarColor2(Color.parseColor("#FF093D87"));
        MobileAds.initialize(this, new SaveBatteryAdInitListener(this));
        levelView = findViewById(R.id.batteryLevelView);
        voltageView = findViewById(R.id.batteryVoltageView);
        temperatureView = findViewById(R.id.batteryTemperatureView);
        notificationSwitch = findViewById(R.id.batteryNotificationSwitch);
        brightnessSwitch = findViewById(R.id.lowerBrightnessSwitch);

        settingDao = (BatterySettingDaoImpl) AppController.database.getBatterySettingDao();
        // The saved states are restored before the listener is attached below, so restoring
        // neither writes the row back nor asks for permission.
        notificationSwitch.setChecked(settingDao.getNotification() == 1);
        brightnessSwitch.setChecked(settingDao.getBrightness() == 1);
        // The listener reads both switches, not only the one that changed. It deletes the stored
        // row and inserts a new one, so one settings row remains.
        CompoundButton.OnCheckedChangeListener saveSettings = (button, checked) -> {
            PairFlags flags = new PairFlags();
            flags.notification = notificationSwitch.isChecked();
            flags.brightness = brightnessSwitch.isChecked();
            settingDao.deleteAll();
            settingDao.insert(flags);
            // Only turning the notification switch on, on API 33 or later without
            // POST_NOTIFICATIONS, asks for it. The setting is saved and applied either way.
            if (button == notificationSwitch && checked && Build.VERSION.SDK_INT >= 33
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            }
            applySettings();
        };
        notificationSwitch.setOnCheckedChangeListener(saveSettings);
        brightnessSwitch.setOnCheckedChangeListener(saveSettings);

        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current state soon after,
        // and the views fill without waiting for the battery to change.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        setReceiverRegistered(true);
        // Applies the saved switches before the first reading arrives, while levelText is still
        // empty.
        applySettings();
    }

    @Override
    public void onDestroy() {
        // Unregistering comes before super, so the receiver cannot run on a destroyed activity.
        unregisterReceiver(batteryReceiver);
        setReceiverRegistered(false);
        super.onDestroy();
    }

    /**
     * Writes the receiver state through the DAO's insert. It is called with true after register
     * and false after unregister.
     */
    public void setReceiverRegistered(boolean registered) {
        StateFlags status = new StateFlags();
        status.enabled = registered;
        ((BatteryChangeReceiverStatusDaoImpl) AppController.database.getBatteryChangeReceiverStatusDao()).insert(status);
    }

    public void applySettings() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Runs on every call. BRIGHTNESS_OVERRIDE_NONE gives this window back the system
        // brightness.
        attributes.screenBrightness = brightnessSwitch.isChecked()
                ? LOW_BRIGHTNESS : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(attributes);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // When off, the notification is cancelled and the method returns before any channel is
        // created.
        if (!notificationSwitch.isChecked()) {
            notificationManager.cancel(NOTIFICATION_ID);
            return;
        }
        // Channels exist only from API 26. Creating one again with the same id keeps the existing
        // channel, so repeated calls add nothing.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.battery_notification), NotificationManager.IMPORTANCE_LOW));
        }
        // An ongoing notification cannot be swiped away. The fixed id makes each call replace the
        // last one with the current levelText.
        notificationManager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_idle_low_battery)
                .setContentTitle(getString(R.string.battery_notification))
                .setContentText(levelText)
                .setOngoing(true)
                .build());
    }
}
