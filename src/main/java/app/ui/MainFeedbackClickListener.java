/*
 * Starts a view intent for a fixed URI from the main screen in a separate document task that keeps
 * no history.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import clean.master.cleanmaster.activities.MainActivity;

import app.click.DebouncedClickListener;

public class MainFeedbackClickListener extends DebouncedClickListener {
    public final MainActivity activity;

    public MainFeedbackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        Intent browserIntent;
        browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("about:blank"));
        // NEW_DOCUMENT with MULTIPLE_TASK opens a new task on each click instead of reusing one,
        // and NO_HISTORY drops it from the back stack once the user leaves.
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        this.activity.startActivity(browserIntent);
    }
}
