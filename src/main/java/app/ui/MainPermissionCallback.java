/*
 * Implements a.a_2 while holding the main activity, and is passed in when phone-state permission
 * is requested.
 */
package app.ui;

import clean.master.cleanmaster.activities.MainActivity;

import e.a.a.b.a;

public class MainPermissionCallback implements a.a_2 {
    public final MainActivity activity;

    public MainPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }
}
