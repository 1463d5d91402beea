/*
 * Background scan of external storage for .apk, .log and .tmp/.temp files, down to four directory
 * levels below the root. scanDirectory walks the tree, adds each match to one of three group
 * items, sums their sizes and reports each item through callback.onItemLoaded. doInBackground then
 * sorts each non-empty group's files largest first and passes the groups to
 * callback.onItemsLoaded. All callbacks run on the worker thread.
 */
package app.scan;

import android.os.AsyncTask;
import android.os.Environment;

import app.ui.callback.ItemsCallback;
import app.model.CacheItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class FileScanTask extends AsyncTask<Void, Void, Void> {

    public ItemsCallback callback;
    /**
     * Group accumulators shared by every scanDirectory call; each one keeps its matching files in
     * children and their summed length in size.
     */
    public CacheItem apkGroup, logGroup, tempGroup;

    public FileScanTask(ItemsCallback callback) {
        this.callback = callback;
        apkGroup = new CacheItem();
        logGroup = new CacheItem();
        tempGroup = new CacheItem();
    }

    @Override
    public Void doInBackground(Void... params) {


        // Called on the worker thread, so the callback must hand any UI work to the main thread.
        callback.onStart();

        File file = Environment.getExternalStorageDirectory();
        if (file != null) {
            scanDirectory(file, 0);
        }

        ArrayList<CacheItem> items = new ArrayList<>();

        // A group is added only when its summed size is positive, so a group holding only empty
        // files is left out. Sorting ascending by size and then reversing puts the largest first.
        if (apkGroup.size > 0) {
            Collections.sort(apkGroup.children);
            Collections.reverse(apkGroup.children);
            items.add(apkGroup);
        }
        if (logGroup.size > 0) {
            Collections.sort(logGroup.children);
            Collections.reverse(logGroup.children);
            items.add(logGroup);
        }

        if (tempGroup.size > 0) {
            Collections.sort(tempGroup.children);
            Collections.reverse(tempGroup.children);
            items.add(tempGroup);
        }

        callback.onItemsLoaded(items);

        return null;
    }

    /**
     * The root is depth 0, and subdirectories are entered only while depth is below 4. Files are
     * therefore collected down to depth 4, as in root/a/b/c/d/x.apk, but not one level deeper.
     */
    public final void scanDirectory(File file, int depth) {
        if (file != null) {
            if (!file.exists()) {
                return;
            }
            if (depth > 4) {
                return;
            }

            File[] files = file.listFiles();
            // listFiles returns null for unreadable or non-directory paths, and the scan of that
            // branch stops there.
            if (files == null) {
                return;
            }

            for (File tmp : files) {
                if (tmp.isFile()) {
                    String name = tmp.getName();

                    CacheItem item = null;
                    if (name.endsWith(".apk")) {
                        item = new CacheItem();
                        item.size = tmp.length();
                        item.name = name;
                        item.path = tmp.getAbsolutePath();
                        item.checked = false;
                        item.isGroup = true;

                        apkGroup.children.add(item);
                        apkGroup.size += item.size;
                    } else if (name.endsWith(".log")) {
                        item = new CacheItem();
                        item.size = tmp.length();
                        item.name = name;
                        item.path = tmp.getAbsolutePath();
                        item.checked = false;
                        item.isGroup = true;
                        logGroup.children.add(item);
                        logGroup.size += item.size;
                    } else if (name.endsWith(".tmp") || name.endsWith(".temp")) {
                        item = new CacheItem();
                        item.size = tmp.length();
                        item.name = name;
                        item.path = tmp.getAbsolutePath();
                        item.checked = false;
                        item.isGroup = true;
                        tempGroup.children.add(item);
                        tempGroup.size += item.size;
                    }

                    if (item != null) {
                        callback.onItemLoaded(item);
                    }

                } else {
                    // Anything that is not a regular file is treated as a directory to descend
                    // into; if it is not a directory, the null from listFiles ends that branch.
                    if (depth < 4) {
                        scanDirectory(tmp, depth + 1);
                    }
                }
            }
        }
    }
}
