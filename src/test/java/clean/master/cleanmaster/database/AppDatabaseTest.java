/*
 * Robolectric tests of the Room database kept in the file named onlock. One test writes through
 * each DAO implementation, then opens the file directly to check the rows and the tables Room
 * created. The other test rewrites a table in the file and checks that a fresh Room build refuses
 * it. openOnlock opens that same file read-write beside Room's own connection, so the checks see
 * what the DAOs wrote.
 */
package clean.master.cleanmaster.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import clean.master.cleanmaster.AppController;
import clean.master.cleanmaster.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.database.dao.BatteryChangeReceiverStatusDaoImpl;
import app.database.dao.BatteryDetailsDaoImpl;
import app.database.dao.BatterySettingDaoImpl;
import app.stats.PairFlags;
import app.stats.SpaceStats;
import app.stats.StateFlags;

import java.util.ArrayList;
import java.util.List;

public class AppDatabaseTest extends AppTestCase {

    /**
     * Opens the onlock file by path, outside Room; callers close it with try-with-resources.
     */
    SQLiteDatabase openOnlock() {
        Context app = RuntimeEnvironment.getApplication();
        return SQLiteDatabase.openDatabase(app.getDatabasePath("onlock").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Test
    public void theDaosWorkAndTheirFirstUseCreatesTheTables() {
        BatteryDetailsDaoImpl details = (BatteryDetailsDaoImpl) AppController.database.getBatteryDetailsDao();
        SpaceStats reading = new SpaceStats();
        reading.scale = 100;
        reading.level = 55;
        // The same reading is passed twice, so two rows are stored: the count is 2 and the level
        // read back is 55.
        details.insert(reading, reading);
        assertEquals(2, details.getCount());
        assertEquals(55, details.getLevel());

        BatterySettingDaoImpl settings = (BatterySettingDaoImpl) AppController.database.getBatterySettingDao();
        PairFlags flags = new PairFlags();
        flags.notification = true;
        settings.insert(flags);
        // The flags come back as 1 and 0, because notification was set and brightness kept its
        // default of false.
        assertEquals(1, settings.getNotification());
        assertEquals(0, settings.getBrightness());
        settings.deleteAll();
        // After deleteAll no row is left, and getNotification then gives 0.
        assertEquals(0, settings.getNotification());

        ((BatteryChangeReceiverStatusDaoImpl) AppController.database.getBatteryChangeReceiverStatusDao()).insert(new StateFlags());
        try (SQLiteDatabase db = openOnlock()) {
            // Counting through a separate connection shows the insert reached the file.
            assertEquals(1, DatabaseUtils.queryNumEntries(db, "battery_change_receiver_status"));
        }

        List<String> tables = new ArrayList<>();
        try (SQLiteDatabase db = openOnlock();
             Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"table"})) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        // room_master_table holds Room's identity hash, so its presence shows Room built this
        // schema.
        assertTrue(tables.containsAll(List.of("admob", "battery_details", "battery_setting",
                "battery_change_receiver_status", "room_master_table")));
    }

    @Test
    public void aDatabaseWithADifferentTableIsRefused() {
        // Opening the writable database first makes Room create the file and its tables, so the
        // statements below have tables to drop.
        AppController.database.getOpenHelper().getWritableDatabase();
        try (SQLiteDatabase db = openOnlock()) {
            // Without room_master_table, Room cannot match a stored identity hash and validates
            // each table against the expected schema instead, which is what catches the changed
            // admob table.
            db.execSQL("DROP TABLE room_master_table");
            db.execSQL("DROP TABLE admob");
            // A junk_file column replaces the expected set, so the table's shape no longer
            // matches.
            db.execSQL("CREATE TABLE admob (amid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, junk_file INTEGER NOT NULL)");
        }
        try {
            Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "onlock")
                    .allowMainThreadQueries().build().getOpenHelper().getWritableDatabase();
            fail("the changed admob table was accepted");
        } catch (IllegalStateException refused) {
            String message = refused.getMessage();
            assertTrue(message, message.contains("admob") && message.contains("Expected")
                    && message.contains("Found") && message.contains("junk_file"));
            // update_phone_manager must appear before Found, that is, in the Expected part of the
            // message.
            assertTrue(message, message.indexOf("update_phone_manager") < message.indexOf("Found"));
        }
    }
}
