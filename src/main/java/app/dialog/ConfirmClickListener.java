/*
 * Debounced handler for the confirm dialog's OK button: it calls the dialog's listener if one is
 * set, then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import app.click.DebouncedClickListener;

public class ConfirmClickListener extends DebouncedClickListener {
    public final ConfirmDialog dialog;

    public ConfirmClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onConfirm();
        }
        dialog.dismiss();
    }
}
