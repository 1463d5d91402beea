package c.u;

import android.content.Context;

/**
 * Stand-in for the minified database builder factory: gives the builder of a database class.
 */
public final class h_2 {
    public static <T extends i_2> i_2.a<T> a(Context context, Class<T> databaseClass, String name) {
        return new i_2.a<>(context, databaseClass, name);
    }
}
