/*
 * Listener for loading CacheItem entries: a start signal, a whole list, or single items.
 */
package app.ui.callback;

import app.model.CacheItem;

import java.util.ArrayList;

public interface ItemsCallback {
    void onStart();

    void onItemsLoaded(ArrayList<CacheItem> cacheItems);

    void onItemLoaded(CacheItem cacheItem);
}
