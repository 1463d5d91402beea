/*
 * Reads three block figures for each of two filesystems once, in the constructor, through StatFs,
 * so each instance is a snapshot of that moment. Callers turn them into bytes by multiplying a
 * block size by a block count.
 */
package app.device.usage;

import android.os.Environment;
import android.os.StatFs;

/**
 * Block figures of the internal data storage (primary) and the external storage (secondary), read
 * when built.
 */
public class DiskUsage {
    /**
     * Bytes per block. All three primary fields come from one StatFs call, so they describe the
     * same moment of the same volume.
     */
    public long primaryBlockSize;
    public long primaryBlockCount;
    public long primaryAvailableBlocks;
    public long secondaryBlockSize;
    public long secondaryBlockCount;
    public long secondaryAvailableBlocks;

    public DiskUsage() {
        // The data directory is read first. If StatFs throws here, no secondary field is set.
        StatFs primary = new StatFs(Environment.getDataDirectory().getPath());
        primaryBlockSize = primary.getBlockSizeLong();
        primaryBlockCount = primary.getBlockCountLong();
        primaryAvailableBlocks = primary.getAvailableBlocksLong();
        StatFs secondary = new StatFs(Environment.getExternalStorageDirectory().getPath());
        secondaryBlockSize = secondary.getBlockSizeLong();
        secondaryBlockCount = secondary.getBlockCountLong();
        secondaryAvailableBlocks = secondary.getAvailableBlocksLong();
    }
}
