/*
 * Activity that shows a web page in a WebView, configured entirely from intent extras. These give
 * an optional storm theme, an optional title, a close icon in place of the up arrow unless turned
 * off, and the URL to open. Without the URL extra the WebView is left unconfigured and loads
 * nothing.
 */
package com.draratix.mobile.ui.common.container;

import app.account.BaseActivity;
import app.account.MathUtils;
import com.draratix.mobile.R;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.binding.WebViewBindingBase;

public class WebviewActivity extends BaseActivity {

    @Override
    public final MathUtils createUtils() {
        return new MathUtils();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final String key = "isStormMode";
        // The theme must be set before super.onCreate and before the content view is inflated, or
        // it does not apply to the layout.
        if (getIntent().getBooleanExtra(key, false)) {
            setTheme(R.style.AppTheme_Storm_NoActionBar);
        }

        super.onCreate(savedInstanceState);
        WebView webView = ((WebViewBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_webview)).webView;

        setupToolbar();

        if (getIntent().hasExtra("activity_title")) {
            setTitle(getIntent().getStringExtra("activity_title"));
        }

        // The close icon is the default; only an explicit false extra keeps the standard up
        // indicator.
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.USE_CLOSE_ICON", true)
                && getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
        }

        if (getIntent().hasExtra("webview_url")) {
            // A plain WebViewClient keeps followed links loading inside this WebView instead of
            // handing them to another app.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.loadUrl(getIntent().getStringExtra("webview_url"));
        }
    }
}
