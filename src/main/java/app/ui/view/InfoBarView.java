/*
 * A RelativeLayout that inflates the info bar layout into itself and exposes its title and
 * subtitle TextViews. Callers set the text on those views.
 */
package app.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import clean.master.cleanmaster.R;

public class InfoBarView extends RelativeLayout {
    public Context context;
    public TextView titleView, subtitleView;

    public InfoBarView(Context context, ViewGroup container) {
        super(context);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // The container supplies layout parameters only; attachToRoot is false so the view is
        // added to this layout instead.
        View view = inflater.inflate(R.layout.dialog_infobar, container, false);
        addView(view);

        // findViewById searches this layout's children, so the lookups succeed only after addView
        // above.
        titleView = findViewById(R.id.infoBarTitleView);
        subtitleView = findViewById(R.id.infoBarSubTitleView);
    }
}
