package e.c.a.m.p.c;

/**
 * Stand-in for the minified image loader's downsample strategies; c is fit-inside.
 */
public final class l {
    public static final l c = new l();
}
