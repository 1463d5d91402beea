package app.stats;

/**
 * Plain holder of three counters; nothing here relates or checks them.
 */
public class SizeCounts {
    public int count;
    public int size;
    public int total;
}
