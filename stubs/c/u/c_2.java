package c.u;

import c.w.a.f.f_2;

/**
 * Stand-in for the minified insertion adapter: binds each value to its INSERT and runs it.
 */
public abstract class c_2<T> extends m {
    public c_2(i_2 database) {
        super(database);
    }

    public abstract void a(f_2 statement, T value);

    public final void a(T[] values) {
        f_2 statement = a();
        try {
            for (T value : values) {
                a(statement, value);
                statement.b.executeInsert();
            }
        } finally {
            a(statement);
        }
    }
}
