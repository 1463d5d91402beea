/*
 * Robolectric tests of the junk clean screen, using files written to fake external storage and
 * fake packages with cache sizes. They cover how the scan sorts files and caches into groups, what
 * cleaning deletes and records, the recent-clean path that skips the scan, the folding of checked
 * entries on a tap, and group choice by file ending. In these tests, group 1 holds caches, 2 holds
 * .apk files, 3 holds .tmp and .temp files, and 4 holds .log files.
 */
package clean.master.cleanmaster.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ApplicationPackageManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Process;
import android.os.RemoteException;
import android.os.storage.StorageManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ExpandableListView;

import clean.master.cleanmaster.AppTestCase;
import clean.master.cleanmaster.R;

import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowToast;

import app.model.CacheGroup;
import app.model.CacheItem;
import app.prefs.PrefsHelper;
import app.ui.JunkFileTypeScanListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JunkCleanActivityTest extends AppTestCase {
    /**
     * Read when the test instance is built, which the runner does anew for each test.
     */
    Context app = RuntimeEnvironment.getApplication();

    /**
     * Writes size zero bytes under external storage, creating parent directories. It returns the
     * file so a test can check later that it was deleted.
     */
    File junkFile(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Installs the package and registers its cacheBytes on the default volume for the current
     * user, which is where StorageStatsManager looks it up.
     */
    void installWithCache(String packageName, long cacheBytes) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.storageUuid = StorageManager.UUID_DEFAULT;
        shadowOf(app.getPackageManager()).installPackage(info);
        StorageStats stats = new StorageStats();
        stats.cacheBytes = cacheBytes;
        shadowOf((StorageStatsManager) app.getSystemService(Context.STORAGE_STATS_SERVICE))
                .addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
    }

    /**
     * Stores the last clean time as text in yyyy/MM/dd HH:mm:ss, set millisAgo before now. commit
     * writes synchronously, so the next activity reads it.
     */
    void lastCleaned(long millisAgo) {
        PrefsHelper.getInstance(app).prefs.edit().putString("last_junk_clean_time",
                new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(System.currentTimeMillis() - millisAgo))).commit();
    }

    /** Opens the screen and waits for its three background scans to report. */
    JunkCleanActivity scanned() throws InterruptedException {
        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        // The scans run off the main thread. Each round sleeps 50 ms and idles the looper so
        // posted results are handled, for at most 600 rounds (about 30 s), until the clean button
        // is enabled.
        for (int i = 0; i < 600 && !activity.cleanButton.isEnabled(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("the scan did not end", activity.cleanButton.isEnabled());
        return activity;
    }

    List<String> names(int group, JunkCleanActivity activity) {
        List<String> names = new ArrayList<>();
        for (CacheItem item : activity.junkGroups.get(group).children) {
            names.add(item.name);
        }
        return names;
    }

    void tapChild(JunkCleanActivity activity, int group, int child) {
        // Expanding the group first gives the child a flat position that the click can target.
        ExpandableListView list = activity.junkList;
        list.expandGroup(group);
        list.performItemClick(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void scanListsFilesAndCachesWithTheirSizes() throws Exception {
        junkFile("a.apk", 100);
        junkFile("x/b.log", 200);
        junkFile("x/y/c.tmp", 300);
        junkFile("d.temp", 400);
        // This file sits five directories deep and must not appear among the logs.
        junkFile("1/2/3/4/5/too-deep.log", 500);
        installWithCache("com.example.one", 5000);
        installWithCache("com.example.two", 7000);
        // A package with zero cache is left out, so the cache group ends up with three children.
        installWithCache("com.example.empty", 0);
        JunkCleanActivity activity = scanned();

        assertEquals(List.of("a.apk"), names(2, activity));
        assertEquals(List.of("b.log"), names(4, activity));
        // The temp group sums 300 + 400.
        assertEquals(700, activity.junkGroups.get(3).size);
        assertTrue(names(3, activity).containsAll(List.of("c.tmp", "d.temp")));
        CacheGroup caches = activity.junkGroups.get(1);
        // A labelled entry comes first, then the packages largest first: 7000 before 5000, summing
        // to 12000.
        assertEquals(activity.getString(R.string.cache_cleaner_item_defgui_share), caches.children.get(0).name);
        assertEquals(3, caches.children.size());
        assertEquals(List.of("com.example.two", "com.example.one"),
                List.of(caches.children.get(1).packageName, caches.children.get(2).packageName));
        assertEquals(12000, caches.size);
        long total = activity.getTotalJunkSize();
        // The total adds every group: 12000 caches, 100 apk, 200 log and 700 temp, plus whatever
        // group 0 holds.
        assertEquals(12000 + 100 + 200 + 700 + activity.junkGroups.get(0).size, total);
        assertEquals(Formatter.formatFileSize(activity, total), activity.headerView.titleView.getText().toString());
        assertEquals("Junk found: " + Formatter.formatFileSize(activity, total), activity.headerView.subtitleView.getText().toString());

        // Tapping the first cache entry flags the checked entries after it as grouped.
        tapChild(activity, 1, 0);
        assertTrue(caches.children.get(1).isGroup && caches.children.get(2).isGroup);
        // In the file groups, a tap toasts the file's absolute path.
        tapChild(activity, 2, 0);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "a.apk").getAbsolutePath(),
                ShadowToast.getTextOfLatestToast());
        tapChild(activity, 4, 0);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "x/b.log").getAbsolutePath(),
                ShadowToast.getTextOfLatestToast());
    }

    /** The platform: frees storage and tells the observer, as a device does. */
    @Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
    public static class StorageFreeingPackageManager extends ShadowApplicationPackageManager {
        /**
         * Reports success at once on the calling thread, so the observer's message is posted
         * without a real platform.
         */
        @Implementation
        protected void freeStorageAndNotify(long size, IPackageDataObserver observer) {
            try {
                observer.onRemoveCompleted(null, true);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    @Config(shadows = StorageFreeingPackageManager.class)
    public void cleanDeletesTheFilesAndStoresTheTime() throws Exception {
        File apk = junkFile("a.apk", 100);
        File log = junkFile("x/b.log", 200);
        JunkCleanActivity activity = scanned();
        // The time before cleaning; the assertion below requires it to change.
        String before = PrefsHelper.getInstance(app).getLastJunkCleanTime();

        tap(activity.cleanButton);
        // Polls like scanned() until the clean has finished and an interstitial object exists.
        for (int i = 0; i < 600 && !(activity.cleanFinished && activity.interstitialAd != null); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertFalse(apk.exists() || log.exists());
        // After cleaning, the header shows zero bytes and the cleaned text, and the hang-device
        // toast never appears.
        assertEquals(Formatter.formatFileSize(activity, 0), activity.headerView.titleView.getText().toString());
        assertEquals(activity.getString(R.string.junk_cleaned), activity.headerView.subtitleView.getText().toString());
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.message_hang_device)));
        assertFalse(before.equals(PrefsHelper.getInstance(app).getLastJunkCleanTime()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withinAnHourTheResultPanelShowsInsteadOfAScan() throws InterruptedException {
        // 59 minutes ago is inside the hour, so the result panel shows instead of the scan.
        lastCleaned(59 * 60 * 1000);
        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.resultPanel.getVisibility());
        assertEquals(View.GONE, activity.scanPanel.getVisibility());
        // Glide keeps its request as a view tag. Polling until the request completes lets the icon
        // finish loading.
        Request iconRequest = (Request) activity.iconView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        for (int i = 0; i < 200 && !iconRequest.isComplete(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) activity.iconView.getDrawable()).getBitmap();
        Bitmap done = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_done);
        // The centre pixel of the shown icon must match the decoded ic_done resource.
        assertEquals(done.getPixel(done.getWidth() / 2, done.getHeight() / 2),
                shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        // Clearing the cached helper makes the next getInstance build a new one.
        PrefsHelper.instance = null;
        // 61 minutes ago is past the hour, so the scan panel shows again.
        lastCleaned(61 * 60 * 1000);
        activity = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.scanPanel.getVisibility());
        assertEquals(View.GONE, activity.resultPanel.getVisibility());
    }

    @Test
    public void tappingAnEntryFoldsOnlyTheCheckedRunAfterIt() throws Exception {
        JunkCleanActivity activity = scanned();
        ArrayList<CacheItem> children = new ArrayList<>();
        // The checked pattern is off, on, on, off, on. Tapping entry 0 flags entries 1 and 2;
        // entry 3 ends the run, so entry 4 stays unflagged even though it is checked.
        for (boolean checked : new boolean[]{false, true, true, false, true}) {
            CacheItem item = new CacheItem();
            item.checked = checked;
            children.add(item);
        }
        activity.junkGroups.get(0).children = children;
        tapChild(activity, 0, 0);
        assertTrue(children.get(1).isGroup && children.get(2).isGroup);
        assertFalse(children.get(3).isGroup || children.get(4).isGroup);
    }

    @Test
    public void fileEndingChoosesTheGroup() throws Exception {
        JunkCleanActivity activity = scanned();
        ArrayList<CacheItem> found = new ArrayList<>();
        // Each found entry holds one file and adds 10 bytes to the group it lands in.
        for (String path : new String[]{"/s/x.temp", "/s/y.APK", "/s/z.tmp"}) {
            CacheItem file = new CacheItem();
            file.path = path;
            CacheItem entry = new CacheItem();
            entry.children.add(file);
            entry.size = 10;
            found.add(entry);
        }
        // Feeds results straight to the listener, without running a scan.
        new JunkFileTypeScanListener(activity).onItemsLoaded(found);
        assertEquals("/s/x.temp", activity.junkGroups.get(3).children.get(0).path);
        // .temp and .tmp both land in group 3, giving 10 + 10 = 20.
        assertEquals(20, activity.junkGroups.get(3).size);
        // The upper-case .APK file lands in group 0, and group 2 stays empty.
        assertEquals("/s/y.APK", activity.junkGroups.get(0).children.get(0).path);
        assertTrue(activity.junkGroups.get(2).children.isEmpty());
    }
}
