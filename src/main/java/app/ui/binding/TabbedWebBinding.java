/*
 * Abstract binding that keeps an AccessibleTabLayout and a ScrollableWebView from its layout, with
 * a public WebModel field and an abstract setModel left to subclasses.
 */
package app.ui.binding;

import android.view.View;

import com.draratix.mobile.ui.common.container.AccessibleTabLayout;
import com.draratix.mobile.ui.common.container.ScrollableWebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.webview.WebModel;

public abstract class TabbedWebBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public WebModel webModel;
    public final AccessibleTabLayout tabLayout;
    public final ScrollableWebView webView;

    static {
        DEFAULT_VALUE = 0;
    }

    public TabbedWebBinding(DataBindingComponent bindingComponent, View root, AccessibleTabLayout tabLayout, ScrollableWebView webView) {
        // The count of 1 reserves a single slot for observing one object.
        super(bindingComponent, root, 1);
        this.tabLayout = tabLayout;
        this.webView = webView;
    }

    public abstract void setModel(WebModel model);
}
