package c.u.o;

import android.database.Cursor;
import android.os.CancellationSignal;

import c.u.i_2;
import c.u.k_2;

/**
 * Stand-in for the minified database utility: runs a query and gives its cursor.
 */
public final class b_2 {
    public static Cursor a(i_2 database, k_2 query, boolean maybeCopy, CancellationSignal signal) {
        return database.sqlite.rawQuery(query.sql, query.args, signal);
    }
}
