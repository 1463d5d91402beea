package app.stats;

/**
 * Plain holder of block figures; no conversion or checking happens here.
 */
public class SpaceStats {
    public int blockSize;
    public int blockCount;
    public int freeBlocks;
    public int extraBlockSize;
}
