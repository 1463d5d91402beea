/*
 * Hosts a ViewPager whose DeviceInfoPagerAdapter builds the pages. Each page is filled by one
 * static populatePageN method, which reads its figures at call time and hands a title and a row
 * adapter to showPage. Memory, storage and sensors are therefore read when a page is populated,
 * not in onCreate. The back key does not finish the screen directly; it posts a DeviceInfoAdLoader
 * to the UI thread.
 */
package clean.master.cleanmaster.activities;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import clean.master.cleanmaster.BaseActivity;
import clean.master.cleanmaster.R;

import com.google.android.gms.ads.InterstitialAd;

import app.device.usage.DiskUsage;
import app.device.usage.MemoryUsage;
import app.model.NamePair;
import app.ui.DeviceInfoAdLoader;
import app.ui.DeviceInfoPagerAdapter;
import app.ui.adapter.DetailListAdapter;
import app.ui.adapter.ItemListAdapter;

import shared.model.DetailItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Seven pages of device figures. Leaving the screen tries an interstitial, whose listener finishes
 * it.
 */
public class DeviceInfoActivity extends BaseActivity {
    public InterstitialAd interstitialAd;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById can find the pager.
        setContentView(R.layout.activity_device_info);
        setStatusBarColor2(Color.parseColor("#FF093D87"));
        setNavigationBarColor2(Color.parseColor("#FF093D87"));
        viewPager = findViewById(R.id.device_info_pager);
        viewPager.setAdapter(new DeviceInfoPagerAdapter(this));
    }

    /**
     * Back overrides the default finish. The activity stays open until the posted
     * DeviceInfoAdLoader ends it, and the test sees isFinishing only after the main looper has
     * run.
     */
    @Override
    public void onBackPressed() {
        runOnUiThread(new DeviceInfoAdLoader(this));
    }

    public static void populatePage0(DeviceInfoActivity activity, View page) {
        // Build constants are fixed for the process, so this page reads the same on every call.
        showPage(page, "Device", new ItemListAdapter(Arrays.asList(
                new NamePair("Model", Build.MODEL),
                new NamePair("Manufacturer", Build.MANUFACTURER),
                new NamePair("Brand", Build.BRAND),
                new NamePair("Board", Build.BOARD),
                new NamePair("Hardware", Build.HARDWARE),
                new NamePair("Device", Build.DEVICE))));
    }

    public static void populatePage1(DeviceInfoActivity activity, View page) {
        // SDK_INT is an int and goes through String.valueOf. The other values are already strings.
        showPage(page, "System", new ItemListAdapter(Arrays.asList(
                new NamePair("Android version", Build.VERSION.RELEASE),
                new NamePair("API level", String.valueOf(Build.VERSION.SDK_INT)),
                new NamePair("Build id", Build.ID),
                new NamePair("Security patch", Build.VERSION.SECURITY_PATCH))));
    }

    public static void populatePage2(DeviceInfoActivity activity, View page) {
        showPage(page, "CPU", new ItemListAdapter(Arrays.asList(
                new NamePair("Supported ABIs", TextUtils.join(", ", Build.SUPPORTED_ABIS)),
                new NamePair("Cores", String.valueOf(Runtime.getRuntime().availableProcessors())))));
    }

    public static void populatePage3(DeviceInfoActivity activity, View page) {
        // Free is computed as total minus used, which is MemoryInfo.availMem again. With 4 GiB
        // total and 1 GiB available, the rows hold 4, 3 and 1 GiB as formatted by formatFileSize.
        MemoryUsage memory = new MemoryUsage(activity);
        showPage(page, "Memory", new ItemListAdapter(Arrays.asList(
                new NamePair("Total", Formatter.formatFileSize(activity, memory.totalMemory)),
                new NamePair("Used", Formatter.formatFileSize(activity, memory.usedMemory)),
                new NamePair("Free", Formatter.formatFileSize(activity, memory.totalMemory - memory.usedMemory)))));
    }

    public static void populatePage4(DeviceInfoActivity activity, View page) {
        // Bytes are block size times a block count, and used is total blocks less available
        // blocks. For example, 1000 blocks with 300 available give used = size × 700 and free =
        // size × 300. The products stay in long, so large volumes do not overflow int.
        DiskUsage disk = new DiskUsage();
        showPage(page, "Storage", new ItemListAdapter(Arrays.asList(
                new NamePair("Internal total", Formatter.formatFileSize(activity, disk.primaryBlockSize * disk.primaryBlockCount)),
                new NamePair("Internal used", Formatter.formatFileSize(activity,
                        disk.primaryBlockSize * (disk.primaryBlockCount - disk.primaryAvailableBlocks))),
                new NamePair("Internal free", Formatter.formatFileSize(activity, disk.primaryBlockSize * disk.primaryAvailableBlocks)),
                new NamePair("External total", Formatter.formatFileSize(activity, disk.secondaryBlockSize * disk.secondaryBlockCount)),
                new NamePair("External used", Formatter.formatFileSize(activity,
                        disk.secondaryBlockSize * (disk.secondaryBlockCount - disk.secondaryAvailableBlocks))),
                new NamePair("External free", Formatter.formatFileSize(activity,
                        disk.secondaryBlockSize * disk.secondaryAvailableBlocks)))));
    }

    /**
     * Reads what needs READ_PHONE_STATE; the screen opens only once it is granted.
     */
    public static void populatePage5(DeviceInfoActivity activity, View page) {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Phone type and network type are the platform's int codes, shown as numbers rather than
        // names.
        showPage(page, "Phone", new ItemListAdapter(Arrays.asList(
                new NamePair("Network operator", telephony.getNetworkOperatorName()),
                new NamePair("SIM operator", telephony.getSimOperatorName()),
                new NamePair("SIM country", telephony.getSimCountryIso()),
                new NamePair("Phone type", String.valueOf(telephony.getPhoneType())),
                new NamePair("Network type", String.valueOf(telephony.getNetworkType())))));
    }

    public static void populatePage6(DeviceInfoActivity activity, View page) {
        SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        List<DetailItem> items = new ArrayList<>();
        // TYPE_ALL yields one row per sensor of every type. A device with no sensors gives an
        // empty list and an empty page.
        for (Sensor sensor : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
            DetailItem item = new DetailItem();
            item.title = sensor.getName();
            item.subtitle = sensor.getVendor();
            item.detail = sensor.getStringType();
            // getVersion is an int and fills the item's numeric field.
            item.value = sensor.getVersion();
            items.add(item);
        }
        showPage(page, "Sensors", new DetailListAdapter(items));
    }

    /**
     * Every page layout must contain pageTitleView and pageListView, or the cast or the call fails
     * on null. Setting the adapter replaces the previous one, so repopulating a page refreshes it.
     */
    public static void showPage(View page, String title, RecyclerView.Adapter<?> rows) {
        ((TextView) page.findViewById(R.id.pageTitleView)).setText(title);
        ((RecyclerView) page.findViewById(R.id.pageListView)).setAdapter(rows);
    }
}
