package app.ui;

import android.view.View;

import clean.master.cleanmaster.activities.MainActivity;

import app.click.DebouncedClickListener;

public class MainMenuClickListener extends DebouncedClickListener {
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Throws on the click itself whenever the check returns false. A true result does nothing
     * further here.
     */
    @Override
    public void onDebouncedClick(View v) {
        // Shows the popup menu; fails when it has no anchor view
        if (!this.activity.popupMenu.d.d()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
