package c.b.e;

import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;

/**
 * Stand-in for the minified menu inflater, handing on to androidx's SupportMenuInflater.
 */
public class f_2 extends SupportMenuInflater {
    public f_2(Context context) {
        super(context);
    }
}
