package c.u;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for the minified open helper: runs the schema callback's a() on a new database file and
 * its b() each time the file is opened, refusing a database whose schema is not valid.
 */
public class j_2 extends SQLiteOpenHelper {
    public final a callback;

    public j_2(Context context, String name, a callback) {
        super(context, name, null, callback.version);
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.a(new c.w.a.f.a(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        b_2 result = callback.b(new c.w.a.f.a(db));
        if (!result.a) {
            throw new IllegalStateException("The database schema is not valid: " + result.b);
        }
    }

    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void a(c.w.a.b_2 db);

        public abstract b_2 b(c.w.a.b_2 db);
    }

    public static class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean valid, String message) {
            this.a = valid;
            this.b = message;
        }
    }
}
