/*
 * Shared base for the app's activities, doing setup in onCreate before a subclass sets its content
 * view. It inflates two popup lists, lifts StrictMode thread checks and colors the system bars on
 * API 21 and later. It also prepares a loading view and a progress dialog that subclasses reach
 * through public fields. The two color helpers let a subclass replace the default bar colors after
 * calling super.onCreate.
 */
package clean.master.cleanmaster;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public View loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewRefresh = layoutInflater.inflate(R.layout.refresh_list, null);
        RelativeLayout relativeLayout = viewRefresh.findViewById(R.id.listTypeLayout);
        TextView textViewAll = viewRefresh.findViewById(R.id.listTypeAll);
        TextView textViewLockedOnly = viewRefresh.findViewById(R.id.textView3);
        // Focusable is false, so the popup does not take key focus from the activity when shown.
        PopupWindow refreshListPopupWindow = new PopupWindow(viewRefresh, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        refreshListPopupWindow.setAnimationStyle(R.style.PopupAnimationListType);

        LayoutInflater layoutInflater2 = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View viewRefreshTheme = layoutInflater2.inflate(R.layout.refresh_theme_list, null);
        RelativeLayout relativeLayoutAll = viewRefreshTheme.findViewById(R.id.layoutTheme);
        TextView textViewTheme1 = viewRefreshTheme.findViewById(R.id.listTheme1);
        TextView textViewTheme2 = viewRefreshTheme.findViewById(R.id.listTheme2);

        TextView textViewTheme3 = viewRefreshTheme.findViewById(R.id.listTheme3);
        TextView textViewTheme4 = viewRefreshTheme.findViewById(R.id.listTheme4);
        PopupWindow refreshThemeListPopupWindow = new PopupWindow(viewRefreshTheme, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        refreshThemeListPopupWindow.setAnimationStyle(R.style.PopupAnimationThemeList);

        // permitAll disables every thread-policy check for the calling thread, so disk or network
        // work on the main thread triggers no StrictMode penalty.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

        StrictMode.setThreadPolicy(policy);
        // The bar color setters exist only from API 21; on older devices the system default colors
        // stay.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPurple4));
        }

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPurple5));
        }
        // Inflated with no parent, so the view is not attached anywhere; a subclass must add it to
        // its own layout to show it.
        loadingView = getLayoutInflater().inflate(R.layout.loading, null);

        TextView progress = loadingView.findViewById(R.id.progressText);

        progress.setText(this.getResources().getString(R.string.loading_message));

        // Only built here, never shown; being non-cancelable, it cannot be dismissed with the back
        // key once a subclass shows it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

    }

    /**
     * Takes a resolved ARGB color, not a resource id; below API 21 the call does nothing.
     */
    public void setNavigationBarColor2(int color)
    {
        if(Build.VERSION.SDK_INT>=21) {

            getWindow().setNavigationBarColor(color);
        }

    }

    /**
     * Same API 21 guard as the navigation helper; a subclass calls it after super.onCreate so its
     * color replaces the purple default.
     */
    public void setStatusBarColor2(int color)
    {
        if(Build.VERSION.SDK_INT>=21){
            getWindow().setStatusBarColor(color);}

    }


}
