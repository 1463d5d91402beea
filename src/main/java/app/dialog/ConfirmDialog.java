/*
 * Dialog with a title, a message and a single OK button. The title and message are read from the
 * "title" and "message" argument strings. The OK tap goes through ConfirmClickListener, which
 * calls listener.onConfirm and then dismisses.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.prefs.AppBaseHelper;

import clean.master.cleanmaster.R;

public class ConfirmDialog extends AppBaseHelper {
    public String title;
    public String message;

    public TextView titleView;
    public TextView messageView;
    public TextView okButton;

    /**
     * Optional, and must be assigned before the OK tap; when it is null the tap only dismisses.
     */
    public ConfirmListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the OK button is the way the dialog is meant to close.
        setCancelable(false);

        View view = inflater.inflate(R.layout.confirm_dialog, container, false);

        title = getArguments().getString("title");
        message = getArguments().getString("message");

        titleView = view.findViewById(R.id.dialog_title);
        messageView = view.findViewById(R.id.dialog_message);
        okButton = view.findViewById(R.id.dialog_ok);

        titleView.setText(title);
        messageView.setText(message);

        okButton.setOnClickListener(new ConfirmClickListener(this));

        return view;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
