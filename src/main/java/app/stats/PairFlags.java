package app.stats;

/**
 * Two independent flags, both false until they are assigned.
 */
public class PairFlags {
    public boolean isSet;
    public boolean isReady;
}
