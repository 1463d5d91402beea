package e.c.a.n;

import android.app.Activity;

import e.c.a.k;

/**
 * Stand-in for the minified image loader's request manager retriever.
 */
public final class l {
    public k a(Activity activity) {
        return new k(activity);
    }
}
