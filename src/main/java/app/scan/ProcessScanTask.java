/*
 * Background scan of running app processes and the memory they hold. Numeric entries under /proc
 * are read as process IDs, and only those the process library accepts as app processes are kept.
 * Each kept process becomes one item with its package, resident memory size and app label,
 * reported through callback.onItemLoaded. The finished list, largest first, goes to
 * callback.onItemsLoaded on the worker thread.
 */
package app.scan;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.system.Os;
import android.system.OsConstants;

import clean.master.cleanmaster.AppController;

import app.ui.callback.ItemsCallback;
import app.model.CacheItem;

import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.jaredrummler.android.processes.models.Statm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProcessScanTask extends AsyncTask<Void, Void, Void> {

    public ItemsCallback callback;

    public ProcessScanTask(ItemsCallback callback) {
        this.callback = callback;
    }

    @Override
    public Void doInBackground(Void... params) {
        callback.onStart();

        List<AndroidAppProcess> processes = new ArrayList<>();
        File[] files = new File("/proc").listFiles();

        for (File file : files) {
            if (file.isDirectory()) {
                int pid;
                try {
                    // Only numeric directory names are process IDs; entries such as self are
                    // skipped.
                    pid = Integer.parseInt(file.getName());
                } catch (NumberFormatException e) {
                    continue;
                }
                try {
                    processes.add(new AndroidAppProcess(pid));
                } catch (IOException | AndroidAppProcess.NotAndroidAppProcessException e) {
                    // skip processes that are not app processes
                }
            }
        }

        ArrayList<CacheItem> items = new ArrayList<>();
        for (AndroidAppProcess process : processes) {
            CacheItem item = new CacheItem();
            item.checked = false;
            item.isGroup = true;
            // The part before a colon is the package name, so com.example.app:remote gives
            // com.example.app. Several processes of one package become separate items.
            item.packageName = process.name.split(":")[0];

            try {
                Statm statm = Statm.get(process.pid);
                // statm field 1 is the resident page count, multiplied by the page size, e.g. 3000
                // pages of 4096 bytes → 12288000.
                item.size = Long.parseLong(statm.fields[1]) * Os.sysconf(OsConstants._SC_PAGESIZE);
            } catch (IOException e) {
                e.printStackTrace();
                // A process whose memory can't be read, or whose package has no installed label,
                // is skipped entirely: it is neither reported nor listed.
                continue;
            }

            try {
                PackageManager pm = AppController.appContext.getPackageManager();
                ApplicationInfo info = AppController.appContext.getPackageManager().getPackageInfo(
                        process.name.split(":")[0], 0).applicationInfo;
                item.name = info.loadLabel(pm).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                continue;
            }

            callback.onItemLoaded(item);
            items.add(item);
        }


        // Reversing the ascending size order puts the largest memory user first.
        Collections.sort(items);
        Collections.reverse(items);

        callback.onItemsLoaded(items);
        return null;
    }
}
