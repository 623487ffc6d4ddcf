/*
 * Binds a URL to a web-content layout by writing it as the content description of the superclass's
 * container. setUrl stores the URL, sets bit 0 and requests a rebind, while invalidateAll sets bit
 * 1, and executeBindings acts when either bit is set. setVariable and onFieldChange always return
 * false, so nothing is bound by variable id and no observed fields exist.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.draratix.mobile.R;

public final class WebViewBinding3 extends WebContentBinding2 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at zero, so hasPendingBindings reports false until setUrl or invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(R.id.toolbarlayout, 2);
        VIEW_IDS.put(R.id.toolbar, 3);
        VIEW_IDS.put(R.id.outage_map_web_view, 4);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setUrl(String url) {
        this.url = url;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1016);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String url = this.url;
        if ((dirtyFlags & 3L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            container.setContentDescription(url);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        return false;
    }

    public WebViewBinding3(
            DataBindingComponent bindingComponent,
            View root,
            LinearLayout skeletonLayout,
            WebView errorView
    ) {
        // The views arrive already located; the constructor only forwards them and sets no dirty
        // bits.
        super(bindingComponent, root, skeletonLayout, errorView);
    }
}
