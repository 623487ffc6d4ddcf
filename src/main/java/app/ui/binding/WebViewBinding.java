/*
 * Abstract data-binding base that holds the page's WebView and its WebModel and reserves one
 * observable slot; subclasses implement setWebModel to store and bind a model.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import web.WebModel;

public abstract class WebViewBinding extends ViewDataBinding {
    public final WebView webView;
    public WebModel data;

    public WebViewBinding(DataBindingComponent bindable, View root, WebView webView) {
        super(bindable, root, 1);
        this.webView = webView;
    }

    public abstract void setWebModel(WebModel model);
}
