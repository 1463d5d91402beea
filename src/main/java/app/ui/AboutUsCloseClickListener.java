/*
 * Closes the about screen: the debounced click callback finishes the activity it was built with.
 */
package app.ui;

import android.view.View;

import clean.master.cleanmaster.activities.AboutUsActivity;

import app.click.DebouncedClickListener;

public class AboutUsCloseClickListener extends DebouncedClickListener {
    public final AboutUsActivity activity;

    public AboutUsCloseClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        this.activity.finish();
    }
}
