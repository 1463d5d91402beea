/*
 * Plain holder for a title and subtitle TextView, with no behaviour.
 */
package app.ui.adapter.holder;

import android.widget.TextView;

public class TitleSubtitleViews {
    public TextView titleView;
    public TextView subtitleView;
}
