package c.b.f;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/**
 * Stand-in for the minified popup menu, handing on to androidx's PopupMenu: a its context, b its
 * menu, d shows it, e gets the item clicks.
 */
public class c0 {
    public final Context a;
    public final Menu b;
    public final PopupHelper d;
    public PopupMenu.OnMenuItemClickListener e;

    public c0(Context context, View anchor) {
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.setOnMenuItemClickListener(item -> e != null && e.onMenuItemClick(item));
        this.a = context;
        this.b = popup.getMenu();
        this.d = new PopupHelper(popup, anchor);
    }

    public static final class PopupHelper {
        public final PopupMenu popup;
        public final View anchor;

        PopupHelper(PopupMenu popup, View anchor) {
            this.popup = popup;
            this.anchor = anchor;
        }

        /** Shows the menu; false when there is no anchor to show it at. */
        public boolean d() {
            if (anchor == null) {
                return false;
            }
            popup.show();
            return true;
        }
    }
}
