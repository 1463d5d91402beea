package c.i.b;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the minified permission check, handing on to ContextCompat.
 */
public final class a {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
