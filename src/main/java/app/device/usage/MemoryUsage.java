/*
 * Takes one snapshot of system memory from ActivityManager when constructed, keeping the total and
 * a derived used figure, so free is totalMemory minus usedMemory.
 */
package app.device.usage;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Total memory and the part in use (total less available), read when built.
 */
public class MemoryUsage {
    public long totalMemory;
    public long usedMemory;

    public MemoryUsage(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        totalMemory = memoryInfo.totalMem;
        // For example, 4 GiB total with 1 GiB available gives 3 GiB used.
        usedMemory = memoryInfo.totalMem - memoryInfo.availMem;
    }
}
