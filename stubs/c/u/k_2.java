package c.u;

import java.util.Arrays;

/**
 * Stand-in for the minified query: its SQL and its arguments.
 */
public final class k_2 {
    public final String sql;
    public final String[] args;

    public k_2(String sql, String[] args) {
        this.sql = sql;
        this.args = args;
    }

    public static k_2 a(String sql, int argCount) {
        return new k_2(sql, new String[argCount]);
    }

    /** Releases the query: its bound arguments are cleared. */
    public void m() {
        Arrays.fill(args, null);
    }
}
