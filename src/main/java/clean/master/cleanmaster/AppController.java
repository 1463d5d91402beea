/*
 * Application subclass that sets up process-wide state once per launch. MultiDex is installed
 * before anything else loads. onCreate then publishes the application context and one Room
 * database through static fields for other classes. It also seeds a default "sharing" preference
 * on first run only.
 */
package clean.master.cleanmaster;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import clean.master.cleanmaster.database.AppDatabase;

import app.prefs.PrefsHelper;

import h.a.a.a.f_2;

public class AppController extends Application {

    public static Context appContext;
    public static AppDatabase database;


    @Override
    public void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);

        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        f_2.a(this, new e.d.a.a());
        appContext = getApplicationContext();
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(this, AppDatabase.class, "onlock");
        // Lets callers query the database on the UI thread; without this Room rejects main-thread
        // access.
        builder.allowMainThreadQueries();
        database = builder.build();
        PrefsHelper prefsHelper = PrefsHelper.getInstance(this);
        // The check keeps a value saved later from being overwritten on each launch.
        if (!prefsHelper.prefs.contains("sharing")) {
            prefsHelper.editor.putString("sharing", getString(R.string.sharing)).commit();
        }
    }
}
