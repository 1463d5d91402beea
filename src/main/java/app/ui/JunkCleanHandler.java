/*
 * Runs on the activity's scan handler and turns the numeric codes sent by the scan listeners and
 * the clean worker into UI updates. Progress codes 4098, 4114 and 4130 put the current package
 * name or path and the running total into the header. The completion codes set the matching loaded
 * flag and call updateScanResult. The clean codes 4352, 4353 and 4354 set their flags and call
 * resetJunkState.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.widget.Toast;

import clean.master.cleanmaster.R;
import clean.master.cleanmaster.activities.JunkCleanActivity;

import app.model.CacheItem;

public class JunkCleanHandler extends Handler {
    public final JunkCleanActivity activity;

    public JunkCleanHandler(JunkCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Progress and completion messages from the scan listeners and the clean worker
        switch (msg.what) {
            // The system scan's progress separates label and package with " : ", while the cache
            // and file-type scans use " :: ".
            case 4098:
                activity.headerView.titleView.setText(
                        activity.getResources().getString(R.string.label_scanning) + " : "
                                + ((CacheItem)msg.obj).packageName
                );
                activity.headerView.subtitleView.setText(
                        Formatter.formatFileSize(activity, activity.getTotalJunkSize()));
                break;
            // The completion code from the system scan sets tempLoaded, and updateScanResult
            // re-checks the scan state.
            case 4099:
                activity.tempLoaded = true;
                JunkCleanActivity.updateScanResult(activity);
                break;
            case 4114:
                activity.headerView.titleView.setText(
                        activity.getResources().getString(R.string.label_scanning) + " :: "
                                + ((CacheItem) msg.obj).packageName
                );
                activity.headerView.subtitleView.setText(
                        Formatter.formatFileSize(activity, activity.getTotalJunkSize()));
                break;
            case 4115:
                activity.cacheLoaded = true;
                JunkCleanActivity.updateScanResult(activity);
                break;
            // The file-type scan reports paths rather than package names, so the header shows
            // msg.obj's path field.
            case 4130:
                activity.headerView.titleView.setText(
                        activity.getResources().getString(R.string.label_scanning) + " :: "
                                + ((CacheItem)msg.obj).path
                );
                activity.headerView.subtitleView.setText(
                        Formatter.formatFileSize(activity, activity.getTotalJunkSize()));
                break;
            case 4131:
                activity.sizeCalculated = true;
                JunkCleanActivity.updateScanResult(activity);
                break;

            // The flag is read with a false default, so a 4352 message without the bundle only
            // sets systemLoaded. The hang toast appears only when the sender, such as the worker's
            // failure branch, set "hanged" to true.
            case 4352:
                activity.systemLoaded = true;
                JunkCleanActivity.resetJunkState(activity);
                Bundle data = msg.getData();
                if (data != null && data.getBoolean("hanged", false))
                    Toast.makeText(
                            activity,
                            activity.getResources().getString(R.string.message_hang_device),
                            Toast.LENGTH_SHORT
                    ).show();
                break;

            // The worker sends this code right after it stops the background processes of the
            // packages in group 0.
            case 4353:
                activity.adsLoaded = true;
                JunkCleanActivity.resetJunkState(activity);
                break;

            // This is the last clean code the worker sends, after it deletes the listed files.
            case 4354:
                activity.cleanFinished = true;
                JunkCleanActivity.resetJunkState(activity);
                break;
        }
    }
}
