/*
 * Carries out a junk clean using the groups that the scans filled. It stops background processes
 * for group 0's packages, walks every installed app's external cache directory, and asks the
 * package manager by reflection to free storage. It then deletes the files listed in groups 2, 4
 * and 3 and stores the clean time in preferences. Finally it starts an interstitial ad on the UI
 * thread. Steps are reported to the activity's scan handler as 4353, 4352 when freeing storage
 * fails, and 4354.
 */
package app.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import c.y.e0;

import clean.master.cleanmaster.AppController;
import clean.master.cleanmaster.activities.JunkCleanActivity;

import app.prefs.PrefsHelper;
import app.model.CacheItem;
import com.cleaner.app.storage.observer.StorageCleanObserver;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class JunkCleanWorker implements Runnable {
    public final JunkCleanActivity activity;

    public JunkCleanWorker(JunkCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Items with a null or empty package name, such as file entries that landed in group 0,
        // are skipped.
        for (CacheItem cacheItem : activity.junkGroups.get(0).children) {
            String pkg = cacheItem.packageName;
            if (pkg != null && !pkg.isEmpty()) {
                ((ActivityManager) AppController.appContext.getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(pkg);
            }
        }
        // This is sent before the cache work, so the activity hears about the process step even if
        // the steps below take long or fail.
        activity.scanHandler.obtainMessage(4353).sendToTarget();
        // Clean with Android API
        Handler handler = activity.scanHandler;
        Context context = AppController.appContext;
        File dir = context.getExternalCacheDir();
        if (dir != null) {
            PackageManager pm = context.getPackageManager();
            for (ApplicationInfo packageInfo : pm.getInstalledApplications(PackageManager.GET_META_DATA)) {
                // Swaps this app's package name for each installed package's name in its own
                // external cache path. For example, .../Android/data/own.pkg/cache becomes
                // .../Android/data/other.pkg/cache, and only existing directories are passed on.
                String dirPath = dir.getAbsolutePath().replace(context.getPackageName(), packageInfo.packageName);
                File newDirC = new File(dirPath);
                if (newDirC.exists() && newDirC.isDirectory()) {
                    e0.a(newDirC);
                }
            }
            boolean state = false;
            try {
                // The method is looked up at runtime with Long.MAX_VALUE as the requested size.
                // Its observer gets the scan handler so the result can be reported back to the
                // activity.
                pm.getClass().getMethod("freeStorageAndNotify", long.class, IPackageDataObserver.class).invoke(pm,
                        Long.MAX_VALUE, new StorageCleanObserver(handler));
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                state = true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                state = true;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                state = true;
            }
            // All three reflection failures lead here. The message carries "hanged" so the handler
            // shows its toast, and nothing is sent from this branch when the call succeeds.
            if (state) {
                Message message = handler.obtainMessage(4352);
                Bundle bundle = new Bundle();
                bundle.putBoolean("hanged", true);
                message.setData(bundle);
                message.sendToTarget();
            }
        }
        // Groups 2, 4 and 3 hold the file-type scan's apk, log and tmp/temp files. Group 1, the
        // system group, is not deleted here.
        ArrayList<CacheItem> mAllItems = new ArrayList<>();
        mAllItems.addAll(activity.junkGroups.get(2).children);
        mAllItems.addAll(activity.junkGroups.get(4).children);
        mAllItems.addAll(activity.junkGroups.get(3).children);
        Handler fileHandler = activity.scanHandler;
        for (CacheItem i : mAllItems) {
            File f = new File(i.path);
            if (f.exists())
                f.delete();
        }
        // Sent after every delete attempt; the result of each delete call is not checked.
        fileHandler.obtainMessage(4354).sendToTarget();
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 0);
        // The pattern matches what PrefsHelper's reader returns as the last junk clean time.
        final DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        PrefsHelper prefs = PrefsHelper.getInstance(this.activity);
        String time = dateFormat.format(cal.getTime());
        prefs.editor.putString("last_junk_clean_time", time);
        prefs.editor.commit();
        // runOnUiThread runs the ad loader on the activity's UI thread. If run() is already on
        // that thread, the loader runs at once.
        this.activity.runOnUiThread(new JunkCleanAdLoader(this.activity));

    }
}
