/*
 * Collects the cache size of every installed app and delivers the results as a single group.
 * doInBackground records each app's label and then requests its storage figures. Before Android O
 * it calls the hidden getPackageSizeInfo method, whose answer reaches StatsObserver
 * asynchronously. From O on it queries StorageStatsManager and hands the result to the observer
 * directly. The observer counts every answer, success or failure; when the count reaches the
 * number of packages, it sorts the collected items and calls onItemsLoaded once. The labels map,
 * the item list and the counters are shared between the loop and the observer.
 */
package app.scan;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Process;
import android.os.storage.StorageManager;

import clean.master.cleanmaster.AppController;
import clean.master.cleanmaster.R;

import app.ui.callback.ItemsCallback;
import app.model.CacheItem;


import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class StorageScanTask extends AsyncTask<Void, Void, Void> {

    public ItemsCallback callback;
    /**
     * Number of installed packages; the scan counts as complete when scannedCount reaches it.
     */
    public int totalCount;
    public int scannedCount;
    /**
     * Sum of the sizes of the items added to cacheItems, used as the group's size.
     */
    public long totalCacheBytes = 0;
    public ArrayList<CacheItem> cacheItems;
    /**
     * Maps each package name to its app label. It is filled before that package's request so the
     * observer can find the label when the answer arrives.
     */
    public HashMap<String, String> labels;

    public StorageScanTask(ItemsCallback callback) {
        this.callback = callback;
    }

    @Override
    public Void doInBackground(Void... params) {
        callback.onStart();

        PackageManager pm = AppController.appContext.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(
                PackageManager.GET_META_DATA);

        StatsObserver observer = new StatsObserver();


        scannedCount = 0;
        totalCount = packages.size();
        cacheItems = new ArrayList<CacheItem>();
        labels = new HashMap<>();

        for (int i = 0; i < totalCount; i++) {
            ApplicationInfo info = packages.get(i);
            // The label is stored first because, on the reflective path, the observer may run
            // before the loop moves on.
            labels.put(info.packageName, pm.getApplicationLabel(info).toString());
            String pName = info.packageName;
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // Before Android O the sizes are requested through the hidden getPackageSizeInfo method.
                    PackageManager packageManager = AppController.appContext.getPackageManager();
                    Class<?> pmClass = packageManager.getClass();
                    Method method = pmClass.getMethod(
                            "getPackageSizeInfo",
                            String.class,
                            IPackageStatsObserver.class);

                    method.invoke(packageManager, pName, observer);
                } else {
                    StorageStatsManager s = (StorageStatsManager) AppController.appContext.getSystemService(
                            Context.STORAGE_STATS_SERVICE);
                    StorageManager sm = (StorageManager) AppController.appContext.getSystemService(
                            "storage");

                    try {
                        // Sizes are read for the current user, on the storage volume the app is
                        // installed on.
                        StorageStats storageStats = s.queryStatsForPackage(AppController.appContext.getPackageManager().getApplicationInfo(pName, 0).storageUuid, pName, Process.myUserHandle());

                        long cacheSize = storageStats.getCacheBytes();
                        long dataSize = storageStats.getDataBytes();
                        long codeSize = storageStats.getAppBytes();

                        // Wrapped as PackageStats so both paths end in the same observer code;
                        // externalCacheSize is not assigned here.
                        PackageStats pStats = new PackageStats(pName);
                        pStats.cacheSize = cacheSize;
                        pStats.dataSize = dataSize;
                        pStats.codeSize = codeSize;
                        observer.onGetStatsCompleted(pStats, true);
                        continue;
                    } catch (Exception ge) {
                        ge.printStackTrace();
                        // Failures still call the observer, with succeeded false, so scannedCount
                        // reaches totalCount and the final list is still delivered.
                        observer.onGetStatsCompleted(new PackageStats(pName), false);
                    }
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                observer.onGetStatsCompleted(new PackageStats(pName), false);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                observer.onGetStatsCompleted(new PackageStats(pName), false);
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                observer.onGetStatsCompleted(new PackageStats(pName), false);
            }
        }

        return null;
    }

    public class StatsObserver extends IPackageStatsObserver.Stub {

        @Override
        public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
            // Incremented for every answer, so the completion check below also counts failed
            // packages.
            scannedCount++;

            if (pStats != null && succeeded) {
                CacheItem item = new CacheItem();
                item.packageName = pStats.packageName;
                item.name = labels.get(item.packageName);
                item.size = pStats.cacheSize + pStats.externalCacheSize;

                // Apps with no cache are still reported through onItemLoaded but are kept out of
                // the group and the total.
                if (item.size > 0) {
                    cacheItems.add(item);
                    totalCacheBytes += item.size;
                }

                callback.onItemLoaded(item);
            }

            // Runs once, on the last answer. With zero installed packages it is never reached and
            // onItemsLoaded is not called.
            if (scannedCount == totalCount) {
                CacheItem groupItem = new CacheItem();
                // The group gets the name that CacheItem.compareTo ranks above all other items.
                groupItem.name = AppController.appContext.getResources().getString(
                        R.string.cache_cleaner_item_defgui_share);
                groupItem.size = totalCacheBytes;

                // Largest cache first.
                Collections.sort(cacheItems);
                Collections.reverse(cacheItems);

                groupItem.children = cacheItems;
                groupItem.isGroup = true;
                groupItem.checked = false;

                ArrayList<CacheItem> items = new ArrayList<>();
                items.add(groupItem);

                callback.onItemsLoaded(items);
            }
        }
    }
}
