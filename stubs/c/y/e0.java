package c.y;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * Stand-in for the minified utilities the app calls: sizes as text, a null check, deleting a folder.
 */
public final class e0 {
    public static String a(Context context, long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }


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
