/*
 * Holds one shared-preferences store behind a lazily created static instance, with a single editor
 * that callers fill and then commit. The junk-clean worker uses it this way to write the last
 * clean time.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static PrefsHelper instance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PrefsHelper(Context context) {
        // The application context is used, so the static instance does not hold on to whichever
        // activity first asked for it.
        prefs = context.getApplicationContext().getSharedPreferences("com.example.phone.manager", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static PrefsHelper getInstance(Context context) {
        if (null == instance)
            instance = new PrefsHelper(context);

        return instance;
    }

    public String getLastJunkCleanTime() {
        // The worker writes this key in yyyy/MM/dd HH:mm:ss form, and the empty default comes back
        // until that first write.
        return prefs.getString("last_junk_clean_time", "");
    }
}
