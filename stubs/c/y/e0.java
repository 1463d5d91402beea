package c.y;

import java.io.File;

/**
 * Stand-in for the minified utility the app calls: deleting a folder.
 */
public final class e0 {
    /** Deletes the folder and all under it. */
    public static void a(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                a(file);
            }
        }
        folder.delete();
    }
}
