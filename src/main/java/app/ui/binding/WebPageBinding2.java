/*
 * Abstract binding for a web page screen driven by a PolicyViewModel, with one observable slot
 * reserved for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import app.account.PolicyViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.draratix.mobile.R;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding2 extends ViewDataBinding
{
    public static final int variableIndex;
    public PolicyViewModel model;
    public final WebView webView;
    
    static {
        variableIndex = 0;
    }
    
    public WebPageBinding2(final DataBindingComponent bindingComponent, final View view, final WebView webView) {
        super(bindingComponent, view, 1);
        this.webView = webView;
    }
    
    public abstract void setModel(final PolicyViewModel p0);

    public static WebPageBinding2 inflate(LayoutInflater inflater) {
        // Inflates activity_webview_pkce with no parent and without attaching, so the caller must
        // add the returned root to a parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_webview_pkce, null, false);
    }
}
