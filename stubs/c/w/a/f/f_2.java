package c.w.a.f;

import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in for the minified framework statement: holds the SQLiteStatement as b.
 */
public class f_2 {
    public final SQLiteStatement b;

    public f_2(SQLiteStatement b) {
        this.b = b;
    }

    /** Runs an UPDATE or DELETE and gives the number of rows it changed. */
    public int f() {
        return b.executeUpdateDelete();
    }
}
