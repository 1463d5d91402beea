/*
 * One scan result (a file, a process or an app cache) or a group of them. Items order by size, and
 * the shared-cache group name sorts above every other item.
 */
package app.model;

import androidx.annotation.NonNull;

import clean.master.cleanmaster.AppController;
import clean.master.cleanmaster.R;

import java.util.ArrayList;

public class CacheItem implements Comparable {
    public String packageName;
    public String path;
    public String name;
    public long size;
    public ArrayList<CacheItem> children = new ArrayList<CacheItem>();
    public boolean isGroup = false;
    public boolean checked = true;

    @Override
    public int compareTo(@NonNull Object o) {
        CacheItem item = (CacheItem) o;

        // The name takes precedence. An item named with this string compares greater than the
        // rest, so a descending sort puts it first; otherwise the larger size is greater.
        String defgui = AppController.appContext.getResources().getString(
                R.string.cache_cleaner_item_defgui_share);

        if (this.name != null && this.name.equals(defgui)) {
            return 1;
        } else if (item.name != null && item.name.equals(defgui)) {
            return -1;
        } else if (size > item.size) {
            return 1;
        } else if (size < item.size) {
            return -1;
        } else {
            return 0;
        }
    }
}
