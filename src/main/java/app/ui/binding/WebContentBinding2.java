/*
 * Pairs a LinearLayout and a WebView with a URL string, leaving it to a subclass's setUrl to act
 * on the URL.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding2 extends ViewDataBinding {

    public final LinearLayout container;

    public final WebView webView;
    public String url;

    public WebContentBinding2(DataBindingComponent bindingComponent, View root, LinearLayout container, WebView webView) {

        // Zero observable slots, since a plain String url has no change notifications to register.
        super(bindingComponent, root, 0);
        this.container = container;
        this.webView = webView;
    }

    public abstract void setUrl(String url);
}
