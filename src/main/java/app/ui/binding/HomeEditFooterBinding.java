package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import databinding.BindingComponent;
import databinding.Observable;
import databinding.ViewDataBinding;
import visibility.TextBindingAdapter;

/**
 * Footer binding whose root layout is visible only while checked is true.
 */
public final class HomeEditFooterBinding extends CheckableButtonBindingBase {

    public static final SparseIntArray VIEW_IDS;
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(2131363037, 1);
        VIEW_IDS = viewIds;
    }

    public HomeEditFooterBinding(BindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.x(dataBindingComponent, view, 2, null, VIEW_IDS));
    }

    private HomeEditFooterBinding(BindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (Button) bindings[1]);
        // All bits set so that the first d() applies the visibility.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        LinearLayout linearLayout = this.rootLayout;
        linearLayout.setTag(null);
        A(view);
        v();
    }

    @Override
    public final void d() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean checked = this.checked;
        // Mask 3 is the checked bit (1) plus the full-refresh bit (2).
        if ((flags & 3) != 0) {
            TextBindingAdapter.setVisibleIf(this.rootLayout, checked);
        }
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void v() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        z();
    }

    @Override
    public final boolean y(int localFieldId, int fieldId, Observable observable) {
        // This binding has no observed fields, so no change is ever handled.
        return false;
    }

    @Override
    public final boolean B(Object obj) {
        // No variable can be set by a generic id. Callers must use setChecked.
        return false;
    }

    @Override
    public final void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        a(999);
        z();
    }
}
