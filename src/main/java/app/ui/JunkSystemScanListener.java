/*
 * Feeds the system scan into junk group 1, keeps that group sorted in reverse natural order of
 * CacheItem, and adds the batch's sizes. Start sends 4097, each item sends 4098 with the item, and
 * the end sends 4099.
 */
package app.ui;

import android.os.Message;

import clean.master.cleanmaster.activities.JunkCleanActivity;

import app.ui.callback.ItemsCallback;
import app.model.CacheGroup;
import app.model.CacheItem;

import java.util.ArrayList;
import java.util.Collections;

public class JunkSystemScanListener implements ItemsCallback {
    public final JunkCleanActivity activity;

    public JunkSystemScanListener(JunkCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.scanHandler.obtainMessage(4097).sendToTarget();
    }

    @Override
    public void onItemsLoaded(ArrayList<CacheItem> items) {
        CacheGroup systemGroup = this.activity.junkGroups.get(1);
        systemGroup.children.addAll(items);
        // The sort plus reverse covers the whole group, not just the new batch, so earlier
        // children are reordered too.
        Collections.sort(systemGroup.children);
        Collections.reverse(systemGroup.children);
        // Only the new items' sizes are added, so the total stays correct across repeated batches.
        for (CacheItem item : items)
            systemGroup.size += item.size;
        // Completion code: the handler marks tempLoaded and refreshes the scan result.
        this.activity.scanHandler.obtainMessage(4099).sendToTarget();
    }

    @Override
    public void onItemLoaded(CacheItem item) {
        Message message = this.activity.scanHandler.obtainMessage(4098);
        message.obj = item;
        message.sendToTarget();
    }
}
