package e.c.a;

import android.content.Context;

/**
 * Stand-in for the minified image loader's request manager: starts a request for a drawable.
 */
public final class k {
    public final Context context;

    public k(Context context) {
        this.context = context;
    }

    public h_2 a(Integer resourceId) {
        return new h_2(resourceId);
    }
}
