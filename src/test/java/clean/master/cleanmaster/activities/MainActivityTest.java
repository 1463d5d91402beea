/*
 * Robolectric tests that drive the home screen of MainActivity. Each test starts from a freshly
 * built activity, taps cards or fires popup menu items, and checks the intent the activity started
 * next, read with helpers inherited from AppTestCase. The share test expects fixed default text,
 * and a later test overwrites the stored sharing preference to show that a value that cannot be
 * parsed starts nothing.
 */
package clean.master.cleanmaster.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import clean.master.cleanmaster.AppTestCase;
import clean.master.cleanmaster.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.prefs.PrefsHelper;

public class MainActivityTest extends AppTestCase {
    MainActivity activity;

    @Before
    public void openHome() {
        // setup() takes the activity through create, start, resume and visible, so views exist and
        // listeners are set before each test touches them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeRipplesAndEachCardOpensItsScreen() {
        assertTrue(activity.rippleView.isRippleAnimationRunning());
        assertEquals(View.VISIBLE, activity.rippleView.getChildAt(0).getVisibility());

        tap(activity.findViewById(R.id.junk_clean_card));
        assertEquals(JunkCleanActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        tap(activity.findViewById(R.id.save_battery_card));
        assertEquals(SaveBatteryActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // The grant is placed on the shadow application before the device info tap, so that tap is
        // checked with READ_PHONE_STATE already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        tap(activity.findViewById(R.id.device_info_card));
        assertEquals(DeviceInfoActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        tap(activity.menuButton);
        // Robolectric's shadow application tracks popup windows, so the latest one must be the
        // menu the button just opened.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void feedbackOpensABlankPageAsASeparateDocument() {
        tap(activity.findViewById(R.id.feedback_card));
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("about:blank", intent.getDataString());
        // The flags are compared as one int, so any extra or missing flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT, intent.getFlags());
    }

    @Test
    public void aboutUsShowsTheTextAndCloses() {
        // The item is fired through the popup's menu without showing the popup, so its click
        // handling runs as if the user had chosen it.
        activity.popupMenu.getMenu().performIdentifierAction(R.id.menu_about_us, 0);
        Intent intent = nextStartedActivity();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
        // getLastLoadData returns the HTML most recently handed to loadData, and the about_us
        // string must appear inside it.
        String html = shadowOf(about.webView).getLastLoadData().data;
        assertTrue(html.contains(about.getString(R.string.about_us)));

        tap(about.backButton);
        assertTrue(about.isFinishing());
    }

    @Test
    public void shareSendsTheDefaultContentThenUrlUnderTheTitle() {
        activity.popupMenu.getMenu().performIdentifierAction(R.id.menu_share, 0);
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Phone Cleaner", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected text is the share message, a blank line, and then the store link, while the
        // title travels separately in the chooser's EXTRA_TITLE.
        assertEquals("Try Phone Cleaner: it clears junk files and frees space on your phone.\n\n"
                + "https://play.google.com/store/apps/details?id=clean.master.cleanmaster", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareWithAStoredValueThatDoesNotParseStartsNothing() {
        // commit() writes synchronously, so the unparsable value is in place before the menu item
        // fires.
        PrefsHelper.getInstance(activity).prefs.edit().putString("sharing", "not json").commit();
        activity.popupMenu.getMenu().performIdentifierAction(R.id.menu_share, 0);
        // Idling the main looper runs any posted work first, so a start queued there would still
        // be seen; null means nothing was started.
        shadowOf(getMainLooper()).idle();
        assertNull(nextStartedActivity());
    }
}
