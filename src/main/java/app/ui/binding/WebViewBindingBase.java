/*
 * Abstract binding that holds one WebView and passes 0 as the observed local field count, so it
 * registers no observable data.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {

    public final WebView webView;

    public WebViewBindingBase(DataBindingComponent bindingComponent, View view, WebView webView) {
        super(bindingComponent, view, 0);
        this.webView = webView;
    }
}
