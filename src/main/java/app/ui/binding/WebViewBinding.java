package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import N1.d_2;
import N1.j_2;
import web.WebModel;

/**
 * Base binding for a screen built around a WebView; subclasses fill views from a WebModel.
 */
public abstract class WebViewBinding extends j_2 {
    public final WebView webView;
    public WebModel data;

    public WebViewBinding(d_2 bindable, View root, WebView webView) {
        // The 1 reserves one observable slot for the WebModel.
        super(bindable, root, 1);
        this.webView = webView;
    }

    public abstract void setWebModel(WebModel model);
}
