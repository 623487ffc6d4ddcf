/*
 * Binds a linear footer layout around a checkable button and shows or hides that layout from one
 * boolean, checked. setChecked stores the value, marks bit 1 dirty and schedules a rebind.
 * executeBindings reads and clears the flags once under the lock, then passes checked to
 * SegmentedControlUtils.setVisibleIf for the root layout. No observable fields or variables are
 * registered, so checked changes only through setChecked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import app.binding.SegmentedControlUtils;
import com.draratix.mobile.R;

public final class HomeEditFooterBinding extends CheckableButtonBindingBase {

    public static final SparseIntArray VIEW_IDS;
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    static {
        // The view with this id lands at index 1 of the two-slot mapBindings array; index 0 is the
        // root layout.
        SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(R.id.prepaid_overlay_button, 1);
        VIEW_IDS = viewIds;
    }

    public HomeEditFooterBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, VIEW_IDS));
    }

    private HomeEditFooterBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (Button) bindings[1]);
        // The -1 is overwritten straight away by invalidateAll, which leaves only bit 2, the
        // full-refresh bit.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        LinearLayout linearLayout = this.rootLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean checked = this.checked;
        // Mask 3 is bit 1 from setChecked or bit 2 from invalidateAll. Either one reapplies
        // visibility; for example, the first bind runs with flags 2 and uses whatever checked
        // holds at that point.
        if ((flags & 3) != 0) {
            SegmentedControlUtils.setVisibleIf(this.rootLayout, checked);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Every variable id is refused, so this binding can only be driven through setChecked.
        return false;
    }

    @Override
    public final void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(999);
        requestRebind();
    }
}
