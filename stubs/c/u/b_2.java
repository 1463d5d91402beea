package c.u;

/**
 * Stand-in for the minified delete-or-update adapter; the DAOs only give its SQL.
 */
public abstract class b_2<T> extends m {
    public b_2(i_2 database) {
        super(database);
    }
}
