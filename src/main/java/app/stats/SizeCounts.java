package app.stats;

/**
 * A row of admob: three counters; nothing here relates or checks them.
 */
public class SizeCounts {
    public int junkFile;
    public int saveBrowser;
    public int scan;
}
