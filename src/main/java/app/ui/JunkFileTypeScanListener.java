/*
 * Sorts the file-type scan into junk groups by extension: each result entry's files go to group 2
 * for .apk, 4 for .log, 3 for .tmp or .temp, and 0 otherwise. Start sends 4129, each item sends
 * 4130 with the item, and the finished batch sends 4131.
 */
package app.ui;

import android.os.Message;

import clean.master.cleanmaster.activities.JunkCleanActivity;

import app.ui.callback.ItemsCallback;
import app.model.CacheGroup;
import app.model.CacheItem;

import java.util.ArrayList;

public class JunkFileTypeScanListener implements ItemsCallback {
    public final JunkCleanActivity activity;

    public JunkFileTypeScanListener(JunkCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.scanHandler.obtainMessage(4129).sendToTarget();
    }

    @Override
    public void onItemsLoaded(ArrayList<CacheItem> items) {

        for (CacheItem cacheGroup : items) {
            // Pick the junk group from the extension of the first file
            int index = 0;
            // Only the first child's path decides the group, so each entry is assumed to hold
            // files of one type. An entry with no children throws here.
            String path = cacheGroup.children.get(0).path;
            if (path.endsWith(".apk"))
                index = 2;
            else if (path.endsWith(".log"))
                index = 4;
            else if (path.endsWith(".tmp") || path.endsWith(".temp"))
                index = 3;
            // For example, two .log entries of 40 and 60 bytes both go to group 4, raising its
            // size by 100.
            CacheGroup j = this.activity.junkGroups.get(index);
            j.children.addAll(cacheGroup.children);
            // Added, so entries that map to the same group are summed.
            j.size += cacheGroup.size;
        }

        this.activity.scanHandler.obtainMessage(4131).sendToTarget();
    }

    @Override
    public void onItemLoaded(CacheItem item) {
        Message message = this.activity.scanHandler.obtainMessage(4130);
        message.obj = item;
        message.sendToTarget();
    }
}
