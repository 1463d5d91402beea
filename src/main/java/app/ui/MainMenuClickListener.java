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
     * Shows the popup menu; throws on the click itself when the menu has no anchor view.
     */
    @Override
    public void onDebouncedClick(View v) {
        this.activity.popupMenu.show();
    }
}
