package e.c.a.q;

import android.widget.ImageView;

import e.c.a.m.p.c.i_2;
import e.c.a.m.p.c.l;

/**
 * Stand-in for the minified image loader's request options: placeholder and fitting.
 */
public class a {
    public int placeholderId;
    public ImageView.ScaleType scaleType;

    /** Resource drawables are not downsampled here, so only the transformation's fitting is kept. */
    public a b(l strategy, i_2 transformation) {
        scaleType = transformation.scaleType;
        return this;
    }

    public a a(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }
}
