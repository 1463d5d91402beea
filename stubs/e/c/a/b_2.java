package e.c.a;

import android.content.Context;

/**
 * Stand-in for the minified image loader's entry point: g gives the request manager of an activity.
 * It loads drawables from the app's resources into image views; it fetches nothing.
 */
public final class b_2 {
    public static b_2 instance;

    public final e.c.a.n.l g = new e.c.a.n.l();

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
