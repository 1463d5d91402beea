/*
 * Scans for junk and offers to clean it, or shows a finished panel when the last cleaning is less
 * than an hour old. onCreate compares the stored last-clean time with now and picks one of the two
 * panels. On the scan path, initJunkList builds five CacheGroup entries in junkGroups, binds the
 * expandable list and its adapter, and starts three scan tasks whose listeners receive this
 * activity. updateScanResult refreshes the list and finishes the scan once its three flags are
 * set. The clean button runs JunkCleanWorker on a new thread, and resetJunkState zeroes every
 * group once its own three flags hold.
 */
package clean.master.cleanmaster.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import clean.master.cleanmaster.BaseActivity;
import clean.master.cleanmaster.R;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.prefs.PrefsHelper;
import app.model.CacheGroup;
import app.model.CacheItem;
import app.scan.FileScanTask;
import app.scan.ProcessScanTask;
import app.scan.StorageScanTask;
import app.ui.JunkCacheScanListener;
import app.ui.JunkCleanAdInitListener;
import app.ui.JunkCleanExpandableAdapter;
import app.ui.JunkCleanHandler;
import app.ui.JunkCleanWorker;
import app.ui.JunkFileTypeScanListener;
import app.ui.JunkSystemScanListener;
import app.ui.TopAdListener;
import app.ui.view.InfoBarView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class JunkCleanActivity extends BaseActivity {
    /**
     * adsLoaded, systemLoaded and cleanFinished must all be true before resetJunkState changes
     * anything; initJunkList sets the first two back to false.
     */
    public boolean adsLoaded = false;
    public AdView bottomAdView;
    public LinearLayout cleanButton;
    public boolean cleanFinished = false;
    public InfoBarView headerView;
    public boolean cacheLoaded = false;
    public ImageView iconView;
    public ConstraintLayout resultPanel;
    public ConstraintLayout scanPanel;
    /**
     * Set to true when initJunkList starts the scan tasks, and set back to false by
     * updateScanResult once the scan is complete.
     */
    public boolean scanStarted = false;
    public BaseExpandableListAdapter junkAdapter;
    public ExpandableListView junkList;
    public AdView topAdView;
    public Handler scanHandler;
    public boolean sizeCalculated = false;
    public boolean systemLoaded = false;
    /**
     * Stays null until initJunkList fills it with keys 0 to 4, so updateScanResult, resetJunkState
     * and getTotalJunkSize can run only after that.
     */
    public HashMap<Integer, CacheGroup> junkGroups = null;
    public InterstitialAd interstitialAd;
    public boolean tempLoaded = false;

    /**
     * The adapter is refreshed on every call, but the result is applied only after tempLoaded,
     * cacheLoaded and sizeCalculated are all true.
     */
    public static void updateScanResult(JunkCleanActivity junkCleanActivity) {
        junkCleanActivity.junkAdapter.notifyDataSetChanged();
        if (junkCleanActivity.tempLoaded && junkCleanActivity.cacheLoaded && junkCleanActivity.sizeCalculated) {
            junkCleanActivity.scanStarted = false;
            CacheGroup _cacheGroup = junkCleanActivity.junkGroups.get(1);
            ArrayList<CacheItem> _cacheGroupChilds = _cacheGroup.children;
            // Flattens group 1 so each item is followed directly by its own sub-items: children A
            // (with a1 and a2) and B become A, a1, a2, B.
            _cacheGroup.children = new ArrayList<>();
            for (CacheItem _child : _cacheGroupChilds) {
                _cacheGroup.children.add(_child);
                if (_child.children != null) {
                    _cacheGroup.children.addAll(_child.children);
                }
            }
            // The total is the sum of every group's size from getTotalJunkSize, shown both as the
            // title and after the junk_found text.
            String totalJunkSizeStr = Formatter.formatFileSize(junkCleanActivity, junkCleanActivity.getTotalJunkSize());
            junkCleanActivity.headerView.titleView.setText(totalJunkSizeStr);
            junkCleanActivity.headerView.subtitleView.setText(junkCleanActivity.getResources().getString(R.string.junk_found) + totalJunkSizeStr);
            // The subtitle starts centered vertically on the left in initJunkList.
            junkCleanActivity.headerView.subtitleView.setGravity(Gravity.CENTER);
            // The button stays disabled from initJunkList until this point, so cleaning cannot
            // start before the scan is complete.
            junkCleanActivity.cleanButton.setEnabled(true);
        }
    }

    public static void resetJunkState(JunkCleanActivity activity) {
        // All three flags are needed; if any one is false, the header and groups are left
        // untouched.
        if (!activity.adsLoaded || !activity.systemLoaded || !activity.cleanFinished) {
            return;
        }
        activity.headerView.subtitleView.setText(activity.getResources().getString(R.string.junk_cleaned));
        activity.headerView.titleView.setText(Formatter.formatFileSize(activity, 0L));
        for (CacheGroup entry : activity.junkGroups.values()) {
            entry.size = 0L;
            // The children are dropped rather than emptied, which leaves each group with no
            // entries and a size of zero.
            entry.children = null;
        }
        activity.junkAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_junk_clean);
        // A missing or empty value is replaced with a time one day back, so the first launch is
        // about 86400 seconds old and takes the scan path.
        if (PrefsHelper.getInstance(this).getLastJunkCleanTime() == null || PrefsHelper.getInstance(this).getLastJunkCleanTime().isEmpty()) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, -1);
            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            PrefsHelper prefsHelper = PrefsHelper.getInstance(this);
            prefsHelper.editor.putString("last_junk_clean_time", dateFormat.format(cal.getTime()));
            prefsHelper.editor.commit();
        }
        try {
            DateFormat dateFormat1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            // Parsed with the same pattern used to write the fallback value. If parsing throws,
            // the exception is only printed, and neither panel has its visibility set.
            Date lastJunkCleanTime = dateFormat1.parse(PrefsHelper.getInstance(this).getLastJunkCleanTime());
            Date now = new Date();
            // The difference is in whole seconds, so it is compared with 3600 seconds, which is
            // one hour.
            long diff = (now.getTime() - lastJunkCleanTime.getTime()) / 1000;
            scanPanel = findViewById(R.id.junk_scan_panel);
            resultPanel = findViewById(R.id.junk_result_panel);
            // Scan again only when the last cleaning is more than an hour old
            if (diff > 3600) {
                scanPanel.setVisibility(View.VISIBLE);
                resultPanel.setVisibility(View.GONE);
                cleanButton = findViewById(R.id.junk_clean_button);
                junkList = findViewById(R.id.junk_list);
                topAdView = findViewById(R.id.junk_top_banner);
                initJunkList();
                cleanButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The button is disabled before the worker starts, so repeated taps cannot
                        // start a second worker; in this class only updateScanResult enables it
                        // again.
                        cleanButton.setEnabled(false);
                        new Thread(new JunkCleanWorker(JunkCleanActivity.this)).start();
                    }
                });
                junkList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    public boolean onChildClick(ExpandableListView exView, View view, int pos, int childPos, long id) {
                        CacheItem cacheChild = (CacheItem) junkAdapter.getChild(pos, childPos);
                        // Group 2 never toggles, and neither does an entry that is already
                        // checked. In groups 3 and 4, only entries without a path toggle. Any other
                        // entry that has a path just shows that path.
                        if (pos != 2 && !cacheChild.checked && (pos < 3 || cacheChild.path == null)) {
                            // Toggle the sub-items that follow the clicked entry
                            int childCount = junkAdapter.getChildrenCount(pos);
                            // Example: children A (unchecked), b1 and b2 (checked), then C
                            // (unchecked). Clicking A flips isGroup on b1 and b2, then stops at C.
                            int i = childPos + 1;
                            while (i < childCount) {
                                CacheItem c = (CacheItem) junkAdapter.getChild(pos, i);
                                if (!c.checked) {
                                    break;
                                }
                                c.isGroup = !c.isGroup;
                                i++;
                            }
                            junkAdapter.notifyDataSetChanged();
                        } else if (cacheChild.path != null) {
                            Toast.makeText(JunkCleanActivity.this, cacheChild.path, Toast.LENGTH_SHORT).show();
                        }
                        // Returning false reports the click as not consumed, whichever branch ran.
                        return false;
                    }
                });
            } else {
                scanPanel.setVisibility(View.GONE);
                resultPanel.setVisibility(View.VISIBLE);
                setStatusBarColor2(Color.parseColor("#FF2e78e6"));
                setNavigationBarColor2(Color.parseColor("#FF2e78e6"));
                iconView = findViewById(R.id.junk_done_icon);
                bottomAdView = findViewById(R.id.junk_bottom_banner);
                // On the finished path, only the bottom banner and the done icon are set up; the
                // list, the clean button and the scan tasks are not.
                AdRequest adRequest = new AdRequest.Builder().build();
                bottomAdView.loadAd(adRequest); //load quảng cáo
                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                // Glide shows the placeholder drawable until ic_done is loaded into the icon.
                Glide.with(this).load(R.drawable.ic_done).centerInside().placeholder(R.drawable.ic_done_placeholder).into(this.iconView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initJunkList() {
        setStatusBarColor2(Color.parseColor("#FF2e78e6"));
        setNavigationBarColor2(Color.parseColor("#FF2e78e6"));
        AdRequest adRequest = new AdRequest.Builder().build();
        this.topAdView.loadAd(adRequest);
        this.topAdView.setAdListener(new TopAdListener(this));
        MobileAds.initialize(this, new JunkCleanAdInitListener(this));
        this.scanHandler = new JunkCleanHandler(this);
        // Every flag is cleared and junkGroups is replaced, so a second call starts again from
        // empty groups.
        cleanButton.setEnabled(false);
        this.scanStarted = false;
        this.cacheLoaded = false;
        this.systemLoaded = false;
        this.tempLoaded = false;
        this.adsLoaded = false;
        this.junkGroups = new HashMap<>();
        cleanButton.setEnabled(false);

        CacheGroup threeOrMoreMonthsGarbage = new CacheGroup();
        threeOrMoreMonthsGarbage.name = getString(R.string.junk_app_caches);
        threeOrMoreMonthsGarbage.children = new ArrayList<>();
        // Key 1 is the group that updateScanResult flattens; every group starts with an empty
        // children list, which is later filled or cleared.
        junkGroups.put(1, threeOrMoreMonthsGarbage);

        CacheGroup invalidFiles = new CacheGroup();
        invalidFiles.name = getString(R.string.junk_running_apps);
        invalidFiles.children = new ArrayList<>();
        junkGroups.put(0, invalidFiles);

        CacheGroup adFiles = new CacheGroup();
        adFiles.name = getString(R.string.junk_apk_files);
        adFiles.children = new ArrayList<>();
        junkGroups.put(2, adFiles);

        CacheGroup optimizeDeviceGroup = new CacheGroup();
        optimizeDeviceGroup.name = getString(R.string.junk_temp_files);
        optimizeDeviceGroup.children = new ArrayList<>();
        junkGroups.put(3, optimizeDeviceGroup);

        CacheGroup appTempGroup = new CacheGroup();
        appTempGroup.name = getString(R.string.junk_log_files);
        appTempGroup.children = new ArrayList<>();
        junkGroups.put(4, appTempGroup);

        this.headerView = new InfoBarView(this, junkList);
        // The subtitle is left-aligned while scanning; updateScanResult centers it once the total
        // is known.
        this.headerView.subtitleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        junkList.addHeaderView(headerView);
        junkList.setGroupIndicator(null);
        junkList.setChildIndicator(null);
        junkList.setDividerHeight(0);
        junkAdapter = new JunkCleanExpandableAdapter(this);
        junkList.setAdapter(junkAdapter);

        // scanStarted was set to false just above, so this branch runs on every call and all three
        // scan tasks start.
        if (!scanStarted) {
            scanStarted = true;
            new ProcessScanTask(new JunkCacheScanListener(this)).execute();
            new StorageScanTask(new JunkSystemScanListener(this)).execute();
            new FileScanTask(new JunkFileTypeScanListener(this)).execute();
        }
    }

    /**
     * Adds up the size of every group regardless of key. For example, groups of 1048576 and 524288
     * bytes give 1572864.
     */
    public final long getTotalJunkSize() {
        long total = 0;
        for (CacheGroup cacheGroup : junkGroups.values()) {
            total += cacheGroup.size;
        }
        return total;
    }
}
