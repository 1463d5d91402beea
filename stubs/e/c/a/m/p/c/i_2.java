package e.c.a.m.p.c;

import android.widget.ImageView;

/**
 * Stand-in for the minified image loader's fit-inside transformation.
 */
public final class i_2 {
    public final ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
}
