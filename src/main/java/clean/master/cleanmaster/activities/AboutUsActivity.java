/*
 * Shows the about-us text in a WebView. The string resource is wrapped in a minimal UTF-8 HTML
 * page with one justified paragraph and loaded as inline data. The close image gets a listener
 * built around this activity.
 */
package clean.master.cleanmaster.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import app.ui.AboutUsCloseClickListener;

import clean.master.cleanmaster.BaseActivity;
import clean.master.cleanmaster.R;

public class AboutUsActivity extends BaseActivity {


    public ImageView backButton;
    public WebView webView;
    public String html;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        backButton = findViewById(R.id.about_us_close_image_view);
        webView = findViewById(R.id.about_us_web_view);

        // These calls come after super.onCreate, so they replace the bar colors BaseActivity set.
        setStatusBarColor2(Color.parseColor("#FF442799"));
        setNavigationBarColor2(Color.parseColor("#FFb21414"));

        final WebSettings webSetting = webView.getSettings();
        webSetting.setDefaultTextEncodingName("utf-8");
        html = "<html>";

        html += "<head><meta charset=\"utf-8\"></head>";
        html += "<body><p style=\"text-align: justify;\">";

        // The resource text is inserted without escaping, so any HTML tags it contains are
        // rendered as markup.
        html += (getResources().getString(R.string.about_us));

        html += "</p></body></html>";


        webView.loadData(html, "text/html; charset=utf-8", null);

        backButton.setOnClickListener(new AboutUsCloseClickListener(this));
    }
}
