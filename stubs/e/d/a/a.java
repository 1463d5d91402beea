package e.d.a;

/**
 * Stand-in for the minified crash reporting kit; it reports nothing.
 */
public class a {
}
