package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class HeaderRowBinding extends LabelBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIds.put(com.draratix.moving.R.id.header_label, 1);
    }

    /**
     * The header binds no variables, so no property change ever marks it dirty.
     */
    @Override
    public final boolean y(int localFieldId, int fieldId, N1.g_2 observable) {
        return false;
    }

    public HeaderRowBinding(N1.d_2 bindingComponent, View view) {
        this(bindingComponent, view, N1.j_2.x(bindingComponent, view, 2, null, viewIds));
    }

    private HeaderRowBinding(N1.d_2 bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (TextView) views[1]);
        ((RelativeLayout) views[0]).setTag(null);
        A(view);
        v();
    }

    @Override
    public final boolean B(Object obj) {
        return true;
    }

    @Override
    public final void d() {
        // Only clears the pending flag set by v(); the label's text comes from the layout and is
        // never rewritten.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void v() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        z();
    }
}
