/*
 * Opens the device-info screen from the main screen only when phone-state permission is granted.
 * Otherwise it configures a permission helper on the activity, with a MainPermissionCallback, and
 * starts it by calling b().
 */
package app.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import clean.master.cleanmaster.activities.DeviceInfoActivity;
import clean.master.cleanmaster.activities.MainActivity;

import app.click.DebouncedClickListener;
import app.shortcut.ShortcutLauncher;

public class MainDeviceInfoClickListener extends DebouncedClickListener {

    public final MainActivity activity;

    public MainDeviceInfoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            ShortcutLauncher launcher = ShortcutLauncher.getInstance(this.activity);
            launcher.context.startActivity(new Intent(launcher.context, DeviceInfoActivity.class));
        }
        else {
            // A new helper replaces the activity's field on every click without permission. The
            // permission name, a true flag, a message and the callback are set before b() is
            // called.
            this.activity.permissionHelper = new e.a.a.b.a(this.activity);
            this.activity.permissionHelper.e_3 = Manifest.permission.READ_PHONE_STATE;
            this.activity.permissionHelper.f = true;
            this.activity.permissionHelper.h = "Phone state permission is required to provide you with the finest information about your device";
            this.activity.permissionHelper.d_4 = new MainPermissionCallback(this.activity);
            this.activity.permissionHelper.b();
        }
    }
}
