/*
 * On a debounced click from the main screen, opens the junk-clean screen through the context held
 * by the ShortcutLauncher instance obtained for the main activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import clean.master.cleanmaster.activities.JunkCleanActivity;
import clean.master.cleanmaster.activities.MainActivity;

import app.click.DebouncedClickListener;
import app.shortcut.ShortcutLauncher;

public class MainJunkClickListener extends DebouncedClickListener {
    public final MainActivity activity;

    public MainJunkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        ShortcutLauncher launcher = ShortcutLauncher.getInstance(this.activity);
        launcher.context.startActivity(new Intent(launcher.context, JunkCleanActivity.class));
    }
}
