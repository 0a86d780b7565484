/*
 * Fills the whole screen with a WebView made in code and loads the privacy address kept in
 * AppConfig.privacyUrl.
 */
package video.art.official.videocompressor.other_class.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import unnamed.AppConfig;

/**
 * Shows the privacy policy page that the splash data names.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // With no address set, the page stays blank instead of loading null.
        if (AppConfig.privacyUrl != null) {
            webView.loadUrl(AppConfig.privacyUrl);
        }
    }
}
