/*
 * Robolectric tests of the device info screen and the paths into it. The setup fakes the model,
 * memory, both filesystems, the operator name and two sensors through shadows. The tests then
 * check the page contents and the back key, the permission gate on the home card, and the extras
 * of the launch intent. Every expected number below is derived from those fakes.
 */
package clean.master.cleanmaster.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import clean.master.cleanmaster.AppTestCase;
import clean.master.cleanmaster.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

import app.model.NamePair;
import app.shortcut.ShortcutLauncher;
import app.ui.adapter.DetailListAdapter;
import app.ui.adapter.ItemListAdapter;

import shared.model.DetailItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceInfoActivityTest extends AppTestCase {
    static final long GIB = 1L << 30;
    /**
     * The block size the StatFs shadow reports, so byte figures are block counts times this.
     */
    static final long BLOCK = ShadowStatFs.BLOCK_SIZE;
    Context app;

    @Before
    public void setUpDevice() {
        app = RuntimeEnvironment.getApplication();
        ShadowBuild.setModel("Test Phone");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total with 1 GiB available means the screen should report 3 GiB used.
        memory.totalMem = 4 * GIB;
        memory.availMem = GIB;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // The arguments are blocks, free and available. Data has 1000 blocks with 300 available,
        // so 700 are used; external has 2000 with 800 available, so 1200 are used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 300);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000, 900, 800);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Test Net");
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(SensorBuilder.newBuilder().setName("Test Gyro").setType(Sensor.TYPE_GYROSCOPE).build());
        shadowOf(sensors).addSensor(SensorBuilder.newBuilder().setName("Test Light").setType(Sensor.TYPE_LIGHT).build());
    }

    @Test
    public void sevenPagesShowTheDeviceFigures() {
        DeviceInfoActivity activity = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        ViewPager pager = activity.viewPager;
        Map<String, List<String>> pages = new HashMap<>();
        // Moving to each item makes the pager create that page. Keying by title means neighbour
        // pages read again do not add duplicates.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            shadowOf(getMainLooper()).idle();
            for (int c = 0; c < pager.getChildCount(); c++) {
                View page = pager.getChildAt(c);
                pages.put(((TextView) page.findViewById(R.id.pageTitleView)).getText().toString(),
                        shownValues(((RecyclerView) page.findViewById(R.id.pageListView)).getAdapter()));
            }
        }
        // Seven distinct titles show that every page was created and filled.
        assertEquals(7, pages.size());
        assertTrue(pages.get("Device").contains("Test Phone"));
        assertTrue(pages.get("System").contains(String.valueOf(android.os.Build.VERSION.SDK_INT)));
        // The Used row is 4 GiB minus 1 GiB.
        assertTrue(pages.get("Memory").contains(Formatter.formatFileSize(app, 3 * GIB)));
        // 700 blocks are internal used and 800 blocks are external free.
        assertTrue(pages.get("Storage").contains(Formatter.formatFileSize(app, 700 * BLOCK)));
        assertTrue(pages.get("Storage").contains(Formatter.formatFileSize(app, 800 * BLOCK)));
        assertTrue(pages.get("Phone").contains("Test Net"));
        assertTrue(pages.get("Sensors").containsAll(List.of("Test Gyro", "Test Light")));

        // After the posted runnable runs on the looper, the activity must be finishing.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deviceInfoCardAsksForPhoneStateFirst() {
        // With READ_PHONE_STATE denied, tapping the card must ask for it first.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(home.findViewById(R.id.device_info_card));
        // Robolectric records the permission prompt as a started activity with this action. A null
        // next intent shows that the device info screen was not started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStartedActivity().getAction());
        assertNull(nextStartedActivity());
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);

        boolean[] told = new boolean[1];
        // home.permissionHelper.d_4 is replaced by a recorder whose a() sets the flag.
        home.permissionHelper.d_4 = new e.a.a.b.a.a_2() {
            @Override
            public void a() {
                told[0] = true;
            }
        };
        // Answering the recorded request code with a grant must reach that recorder.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(told[0]);
    }

    @Test
    public void launchIntentCarriesSpaceAndMemory() {
        // Expected extras add both filesystems: total is (1000 + 2000) blocks and used is (700 +
        // 1200) blocks. Memory is 4 GiB total and 3 GiB used.
        ShortcutLauncher.getInstance(app).postLaunchIntent(new Handler(getMainLooper()));
        shadowOf(getMainLooper()).idle();
        Intent intent = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals((1000 + 2000) * BLOCK, intent.getLongExtra("total_space", -1));
        assertEquals((700 + 1200) * BLOCK, intent.getLongExtra("used_space", -1));
        assertEquals(4 * GIB, intent.getLongExtra("total_memory", -1));
        assertEquals(3 * GIB, intent.getLongExtra("used_memory", -1));
    }

    /**
     * Flattens an adapter to the strings the test checks: values for name/value lists, titles for
     * sensor lists. Any other adapter type fails the cast.
     */
    static List<String> shownValues(RecyclerView.Adapter<?> adapter) {
        List<String> values = new ArrayList<>();
        if (adapter instanceof ItemListAdapter) {
            for (NamePair pair : ((ItemListAdapter) adapter).items) {
                values.add(pair.value);
            }
        } else {
            for (DetailItem item : ((DetailListAdapter) adapter).items) {
                values.add(item.title);
            }
        }
        return values;
    }
}
