/*
 * Binds a layout that has no variables: setVariable accepts any id and value, onFieldChange
 * ignores every change, and executeBindings only clears the dirty flag, so no view is set from
 * here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import com.draratix.mobile.R;

public final class LabelBinding extends ItemBaseBinding
{
    public static final SparseIntArray viewIds;
    /**
     * This starts at zero, so hasPendingBindings reports false until invalidateAll sets it to 1.
     */
    public long dirtyFlags;
    
    static {
        (viewIds = new SparseIntArray()).put(R.id.maintenance_home_message, 1);
    }
    
    public LabelBinding(final DataBindingComponent bindingComponent, final View view, final TextView titleText) {
        super(bindingComponent, view, titleText);
    }
    
    @Override
    public final boolean setVariable(int variableId, final Object o) {
        return true;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        return false;
    }
}
