/*
 * Robolectric tests hosted by a real MainActivity. One test shows a ConfirmDialog and checks that
 * its arguments reach the views, that back keeps it open, and that OK confirms exactly once and
 * dismisses it. The other swaps three fragments into the content view and checks that each shows
 * its string.
 */
package app.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import clean.master.cleanmaster.AppTestCase;
import clean.master.cleanmaster.R;
import clean.master.cleanmaster.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.fragment.PlaceholderFragment;
import app.fragment.PromptFragment;
import app.fragment.SummaryFragment;

public class ConfirmDialogTest extends AppTestCase {
    MainActivity activity;

    @Before
    public void openHost() {
        // A fresh, fully set-up activity per test hosts the dialogs and fragments.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void okConfirmsOnceAndBackDoesNotClose() {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle arguments = new Bundle();
        arguments.putString("title", "Delete");
        arguments.putString("message", "Delete the files?");
        dialog.setArguments(arguments);
        // A one-element array lets the lambda count, since captured locals must be effectively
        // final.
        int[] confirmed = new int[1];
        dialog.listener = () -> confirmed[0]++;
        dialog.show(activity.getSupportFragmentManager(), "confirm");
        // show commits asynchronously. Idling the main looper creates the dialog before its views
        // are read.
        shadowOf(getMainLooper()).idle();

        assertEquals("Delete", dialog.titleView.getText().toString());
        assertEquals("Delete the files?", dialog.messageView.getText().toString());
        Dialog shown = dialog.getDialog();
        // Back must leave the dialog showing.
        shown.onBackPressed();
        assertTrue(shown.isShowing());

        // tap clicks after waiting out earlier work. The immediate second click must not confirm
        // again, so the count stays at 1.
        tap(dialog.okButton);
        dialog.okButton.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, confirmed[0]);
        assertFalse(shown.isShowing());
    }

    @Test
    public void eachFragmentShowsItsLayout() {
        assertShows(new PlaceholderFragment(), R.string.fragment_main_dummy);
        assertShows(new PromptFragment(), R.string.fragment_prompts_page);
        assertShows(new SummaryFragment(), R.string.fragment_summary);
    }

    void assertShows(Fragment fragment, int text) {
        // commitNow creates the fragment's view synchronously. Its root view must be a TextView,
        // or the cast below fails.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();
        assertTrue(view.isShown());
        assertEquals(activity.getString(text), ((TextView) view).getText().toString());
    }
}
