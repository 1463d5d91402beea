package c.w.a.f;

import android.database.sqlite.SQLiteDatabase;

import c.w.a.b_2;

/**
 * Stand-in for the minified framework database handle: holds the SQLiteDatabase as b.
 */
public class a implements b_2 {
    public final SQLiteDatabase b;

    public a(SQLiteDatabase b) {
        this.b = b;
    }
}
