/*
 * Binding for a header row that has no variables and observes no data. The constructor takes the
 * root RelativeLayout and the header_label TextView out of a two-slot view array, clears the
 * root's tag and schedules one bind, which only clears the pending flag. setVariable accepts any
 * id without storing anything, and onFieldChange never asks for a rebind.
 */
package app.ui.binding;

import com.draratix.mobile.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class HeaderRowBinding extends LabelBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.header_label, 1);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The base passes 0 local fields, so nothing is registered and no change can arrive.
        return false;
    }

    public HeaderRowBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIds));
    }

    private HeaderRowBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (TextView) views[1]);
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Reports success for any variable id but keeps nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Only clears the pending flag set by invalidateAll(); the label's text comes from the layout and is
        // never rewritten.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because only invalidateAll() ever sets the flags.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
