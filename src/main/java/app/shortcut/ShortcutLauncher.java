/*
 * Launches MainActivity with disk and memory figures as extras. One shared instance keeps the
 * context from the first getInstance call. postLaunchIntent reads DiskUsage and MemoryUsage on the
 * calling thread, then posts the building and starting of the intent to the given handler.
 */
package app.shortcut;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import clean.master.cleanmaster.activities.MainActivity;

import app.device.usage.DiskUsage;
import app.device.usage.MemoryUsage;

public class ShortcutLauncher {

    public static ShortcutLauncher instance;

    public Context context;

    public ShortcutLauncher(Context c) {
        this.context = c;
    }

    /**
     * Later calls return the same instance and ignore their argument, so the first context is the
     * one kept.
     */
    public static ShortcutLauncher getInstance(Context c) {
        if (instance == null) {
            instance = new ShortcutLauncher(c);
        }
        return instance;
    }

    public void postLaunchIntent(Handler handler) {
        final DiskUsage diskUsage = new DiskUsage();
        final MemoryUsage memoryUsage = new MemoryUsage(context);
        handler.post(
                () -> {
                    Intent shortcutIntent = new Intent(context, MainActivity.class);

                    // NEW_TASK lets a non-activity context start the activity; combined with it,
                    // CLEAR_TASK clears the existing task first.
                    shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);


                    shortcutIntent.putExtra("total_space",
                            (diskUsage.secondaryBlockSize * diskUsage.secondaryBlockCount)
                                    + (diskUsage.primaryBlockSize * diskUsage.primaryBlockCount));

                    // Used space adds blockSize times (count minus available) for both storages.
                    // For example, 4096-byte blocks with 1000 in total and 250 free give 4096 ×
                    // 750 = 3072000.
                    shortcutIntent.putExtra("used_space",
                            ((diskUsage.secondaryBlockSize * (diskUsage.secondaryBlockCount - diskUsage.secondaryAvailableBlocks))
                                    + (diskUsage.primaryBlockSize * (diskUsage.primaryBlockCount - diskUsage.primaryAvailableBlocks))));

                    shortcutIntent.putExtra("total_memory", memoryUsage.totalMemory);

                    shortcutIntent.putExtra("used_memory", memoryUsage.usedMemory);

                    context.startActivity(shortcutIntent);
                }
        );
    }
}
