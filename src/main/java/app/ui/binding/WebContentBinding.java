/*
 * Abstract base for bindings that show a ContentItem beside a WebView, reserving one observable
 * slot for the item; the url variable is only stored by setUrl here.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import items.ContentItem;

public abstract class WebContentBinding extends ViewDataBinding
{
    public ContentItem item;
    public final WebView webView;
    
    public WebContentBinding(final DataBindingComponent bindingComponent, final View view, final WebView webView) {
        super(bindingComponent, view, 1);
        this.webView = webView;
    }
    
    public abstract void setItem(final ContentItem p0);

    /** The page the layout shows (its url variable). */
    public String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
