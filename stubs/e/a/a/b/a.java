package e.a.a.b;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

/**
 * Stand-in for the minified permission helper: asks the system for permission e_3, first showing
 * the reason h when f is set and the system says a reason should be shown, and hands the answer to
 * d_4.
 */
public class a {
    public static final int REQUEST_CODE = 1;

    public final Activity activity;
    public String e_3;
    public boolean f;
    public String h;
    public a_2 d_4;

    public a(Activity activity) {
        this.activity = activity;
    }

    public void b() {
        if (f && ActivityCompat.shouldShowRequestPermissionRationale(activity, e_3)) {
            new AlertDialog.Builder(activity)
                    .setMessage(h)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> request())
                    .show();
        } else {
            request();
        }
    }

    public void request() {
        ActivityCompat.requestPermissions(activity, new String[]{e_3}, REQUEST_CODE);
    }

    public void a(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || d_4 == null) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            d_4.a();
        } else {
            d_4.b();
        }
    }

    /** Told the answer: a() when granted, b() when denied. */
    public interface a_2 {
        default void a() {
        }

        default void b() {
        }
    }
}
