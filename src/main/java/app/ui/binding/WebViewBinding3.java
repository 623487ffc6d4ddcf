package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

public final class WebViewBinding3 extends WebContentBinding2 {

    /**
     * Registered view ids that carry no binding expressions.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(2131363426, 2);
        VIEW_IDS.put(2131363424, 3);
        VIEW_IDS.put(2131362883, 4);
    }

    @Override
    public final boolean B(Object variable) {
        // Declares no bindable variables, so every variable sent through here is rejected.
        return false;
    }

    @Override
    public final void setUrl(String url) {
        this.mUrl = url;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        a(1016);
        z();
    }

    @Override
    public final void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String url = this.mUrl;
        // Bit 1 is the url and bit 2 is the full rebind. Either one refreshes the content
        // description, provided the level check passes.
        if ((dirtyFlags & 3L) != 0L && N1.j_2.l >= 4) {
            contentView.setContentDescription(url);
        }
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void v() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        z();
    }

    @Override
    public final boolean y(int localFieldId, int fieldId, N1.g_2 sender) {
        // Has no observed fields, so property changes never trigger a redraw.
        return false;
    }

    public WebViewBinding3(
            N1.d_2 bindingComponent,
            View root,
            LinearLayout skeletonLayout,
            WebView errorView
    ) {
        super(bindingComponent, root, skeletonLayout, errorView);
    }
}
