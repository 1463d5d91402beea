/*
 * Robolectric tests of the battery screen, using the app's shared database through
 * AppController.database. One test feeds a sticky battery broadcast, then checks the shown values
 * and the row stored through the battery details DAO. The other toggles the notification and
 * brightness switches and rebuilds the activity. It then checks that both choices were kept and
 * were applied to the window and the notification manager, and that turning them off undoes both.
 */
package clean.master.cleanmaster.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.WindowManager;

import clean.master.cleanmaster.AppController;
import clean.master.cleanmaster.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.database.dao.BatteryDetailsDaoImpl;

public class SaveBatteryActivityTest extends AppTestCase {

    @Test
    public void showsAndStoresTheBatteryReading() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3700)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 250);
        // A sticky broadcast stays available after it is sent, so an activity built afterwards can
        // still read this reading.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        SaveBatteryActivity activity = Robolectric.buildActivity(SaveBatteryActivity.class).setup().get();

        assertEquals("40 %", activity.levelView.getText().toString());
        assertEquals("3700 mV", activity.voltageView.getText().toString());
        // The temperature extra is in tenths of a degree, so 250 shows as 25.0 °C.
        assertEquals("25.0 °C", activity.temperatureView.getText().toString());
        BatteryDetailsDaoImpl details = (BatteryDetailsDaoImpl) AppController.database.getBatteryDetailsDao();
        // Exactly one row exists, the single reading taken while this activity was set up.
        assertEquals(1, details.getCount());
        assertEquals(40, details.getLevel());
    }

    @Test
    public void switchesAreKeptAndApplied() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        ActivityController<SaveBatteryActivity> first = Robolectric.buildActivity(SaveBatteryActivity.class).setup();
        first.get().notificationSwitch.performClick();
        // Turning notifications on asks for POST_NOTIFICATIONS; the test checks only that request
        // and never answers it.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(first.get()).getLastRequestedPermission().requestedPermissions);
        first.get().brightnessSwitch.performClick();
        // The first activity is torn down completely, so the second one can learn the switch
        // states only from what was stored.
        first.pause().stop().destroy();

        SaveBatteryActivity activity = Robolectric.buildActivity(SaveBatteryActivity.class).setup().get();
        assertTrue(activity.notificationSwitch.isChecked());
        assertTrue(activity.brightnessSwitch.isChecked());
        // A delta of 0 demands exactly LOW_BRIGHTNESS on the window attributes.
        assertEquals(SaveBatteryActivity.LOW_BRIGHTNESS, activity.getWindow().getAttributes().screenBrightness, 0f);
        // The restored notification switch has posted exactly one notification.
        assertEquals(1, shadowOf(notifications).size());

        activity.notificationSwitch.performClick();
        activity.brightnessSwitch.performClick();
        assertFalse(activity.notificationSwitch.isChecked());
        // BRIGHTNESS_OVERRIDE_NONE (-1) hands brightness back to the system setting.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE,
                activity.getWindow().getAttributes().screenBrightness, 0f);
        // Switching notifications off removes the notification again, leaving zero.
        assertEquals(0, shadowOf(notifications).size());
    }
}
