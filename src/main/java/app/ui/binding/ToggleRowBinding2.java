/*
 * Concrete CheckableButtonBinding in which the checked flag controls the root row's visibility.
 * setChecked stores the flag, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2;
 * executeBindings clears the bits and, if either was set, passes the root layout and the flag to
 * SegmentedControlUtils.setVisibleIf.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.binding.SegmentedControlUtils;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.draratix.mobile.R;

@SuppressWarnings("ALL")
public final class ToggleRowBinding2 extends CheckableButtonBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Both views are found by id; slot 1 holds the action button, and the icon in slot 2 is
        // not kept as a field.
        VIEWS_WITH_IDS.put(R.id.no_network_retry_button, 1);
        VIEWS_WITH_IDS.put(R.id.no_network_icon, 2);
    }

    public final RelativeLayout rootLayout;
    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    public ToggleRowBinding2(DataBindingComponent component, View view) {
        // Three slots: 0 the root RelativeLayout, 1 and 2 the views found by id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, VIEWS_WITH_IDS));
    }

    private ToggleRowBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (Button) bindings[1]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id returns false, so checked can only be set through setChecked.
        return false;
    }

    @Override
    public final void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(464);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never need a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean checked = this.checked;

        // Mask 0x3 covers both bits, so a setChecked call and a full invalidation both re-apply
        // the root's visibility from the current flag.
        if ((dirtyFlags & 0x3L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.rootLayout, checked);
        }
    }
}
