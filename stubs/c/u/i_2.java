package c.u;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

/**
 * Stand-in for the minified database base class: an SQLite file opened through its schema callback,
 * with the transaction calls the DAOs make.
 */
public abstract class i_2 {
    public SQLiteDatabase sqlite;
    public boolean allowMainThreadQueries;

    /**
     * The schema callback of the generated implementation; the layer creates and checks the tables
     * through it.
     */
    public abstract j_2.a e();

    public void b() {
        if (!allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Database queries are not allowed on the main thread");
        }
    }

    public void c() {
        sqlite.beginTransaction();
    }

    public void g() {
        sqlite.setTransactionSuccessful();
    }

    public void d() {
        sqlite.endTransaction();
    }

    public static class a<T extends i_2> {
        public final Context context;
        public final Class<T> databaseClass;
        public final String name;
        public boolean allowMainThreadQueries;

        public a(Context context, Class<T> databaseClass, String name) {
            this.context = context;
            this.databaseClass = databaseClass;
            this.name = name;
        }

        public a<T> a() {
            allowMainThreadQueries = true;
            return this;
        }

        /**
         * Creates the generated implementation (the class name plus _Impl) and opens its file.
         */
        public T b() {
            T database;
            try {
                database = databaseClass.cast(Class.forName(databaseClass.getName() + "_Impl")
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("No implementation of " + databaseClass.getName(), e);
            }
            database.allowMainThreadQueries = allowMainThreadQueries;
            database.sqlite = new j_2(context, name, database.e()).getWritableDatabase();
            return database;
        }
    }
}
