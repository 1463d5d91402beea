package c.n.a;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Stand-in for the minified dialog fragment, handing on to androidx's DialogFragment: dialog is its
 * Dialog (set before onCreateView), cancelable is honoured once the view is made.
 */
public class b_2 extends DialogFragment {
    public Dialog dialog;
    public boolean cancelable = true;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(cancelable);
    }

    /** fromOnDismiss has no use here: the framework's dismiss needs no such hint. */
    public void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
