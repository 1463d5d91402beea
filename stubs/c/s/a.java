package c.s;

import android.content.Context;

/**
 * Stand-in for the minified multidex installer. On the SDKs this app runs on the platform loads
 * every dex file of the app itself, so there is nothing to install.
 */
public final class a {
    public static void b(Context context) {
    }
}
