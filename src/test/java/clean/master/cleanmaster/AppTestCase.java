/*
 * Base for Robolectric tests. Subclasses inherit the runner, the singleton reset after each test,
 * and helpers to click a view and to read the next started activity.
 */
package clean.master.cleanmaster;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.PrefsHelper;
import app.shortcut.ShortcutLauncher;

import java.time.Duration;

/**
 * Runs each test in a new app; the app's process-wide singletons are cleared after each test, so
 * the next app starts without them, as a new process does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    @After
    public void endProcess() {
        ShortcutLauncher.instance = null;
        PrefsHelper.instance = null;
    }

    /** Taps a view as a user does: well after any earlier tap, so no debounce swallows it. */
    public static void tap(View view) {
        // idleFor moves the Robolectric clock forward a second and runs whatever falls due. The
        // idle after the click then runs what the click posted.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static Intent nextStartedActivity() {
        // Takes the next recorded startActivity intent from the application, or null when none is
        // left. Each call consumes one intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
