package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

/**
 * Base for a binding that holds a single WebView.
 */
public abstract class WebViewBindingBase extends N1.j_2 {

    public final WebView webView;

    public WebViewBindingBase(N1.d_2 bindingComponent, View view, WebView webView) {
        super(bindingComponent, view, 0);
        this.webView = webView;
    }
}
