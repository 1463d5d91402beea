package e.c.a;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Stand-in for the minified image loader's request builder: the image view shows the placeholder,
 * then the requested drawable once it is loaded.
 */
public class h_2 extends e.c.a.q.a {
    public final int resourceId;

    public h_2(int resourceId) {
        this.resourceId = resourceId;
    }

    public void a(ImageView view) {
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        new Handler(Looper.getMainLooper()).post(() -> view.setImageResource(resourceId));
    }
}
