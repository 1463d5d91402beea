package h.a.a.a;

import android.content.Context;

/**
 * Stand-in for the minified crash reporting set-up; it reports nothing.
 */
public final class f_2 {
    public static void a(Context context, e.d.a.a kit) {
    }
}
