/*
 * Click listener that passes a click on to onDebouncedClick only when more than 600 ms of uptime
 * have passed since the previous click.
 */
package app.click;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        long elapsedTime = now - lastClickTime;
        // Updated before the check, even for dropped clicks, so taps 400 ms apart keep resetting
        // the window and only the first one passes.
        lastClickTime = now;

        // Ignore clicks that follow the previous one within 600 ms.
        if (elapsedTime <= 600) {
            return;
        }
        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);
}
