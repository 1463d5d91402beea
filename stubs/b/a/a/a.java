package b.a.a;

/**
 * Stand-in for the platform's hidden package-data observer, told when storage was freed.
 */
public interface a {
    void onRemoveCompleted(String packageName, boolean succeeded);
}
