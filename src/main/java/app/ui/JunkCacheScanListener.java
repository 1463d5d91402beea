/*
 * Feeds the cache scan into junk group 0 and reports progress through the activity's scan handler.
 * Start sends 4113, each item sends 4114 carrying that item, and the final batch is appended to
 * group 0 with its sizes added before 4115 marks the cache scan loaded.
 */
package app.ui;

import android.os.Message;

import clean.master.cleanmaster.activities.JunkCleanActivity;

import app.ui.callback.ItemsCallback;
import app.model.CacheGroup;
import app.model.CacheItem;

import java.util.ArrayList;

public class JunkCacheScanListener implements ItemsCallback {
    public final JunkCleanActivity activity;

    public JunkCacheScanListener(JunkCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.scanHandler.obtainMessage(4113).sendToTarget();
    }

    @Override
    public void onItemsLoaded(ArrayList<CacheItem> items) {
        CacheGroup cacheGroup = this.activity.junkGroups.get(0);
        cacheGroup.children.addAll(items);
        // Only the new batch is summed. With existing group size 500 and items of 100 and 250, the
        // size becomes 850.
        for (CacheItem item : items)
            cacheGroup.size += item.size;
        this.activity.scanHandler.obtainMessage(4115).sendToTarget();
    }

    @Override
    public void onItemLoaded(CacheItem item) {
        Message message = this.activity.scanHandler.obtainMessage(4114);
        message.obj = item;
        message.sendToTarget();
    }
}
