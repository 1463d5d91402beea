package c.u;

import c.w.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the minified shared statement: one compiled statement reused while it is free, a
 * fresh one while it is in use.
 */
public abstract class m {
    public final i_2 database;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public f_2 shared;

    public m(i_2 database) {
        this.database = database;
    }

    public abstract String c();

    public f_2 a() {
        database.b();
        if (!inUse.compareAndSet(false, true)) {
            return new f_2(database.sqlite.compileStatement(c()));
        }
        if (shared == null) {
            shared = new f_2(database.sqlite.compileStatement(c()));
        }
        return shared;
    }

    public void a(f_2 statement) {
        if (statement == shared) {
            inUse.set(false);
        }
    }
}
