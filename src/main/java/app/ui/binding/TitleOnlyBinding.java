/*
 * A binding over a single title view that binds no data. It keeps only a dirty flag, so the
 * framework sees a rebind pending after invalidateAll and done after executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import com.draratix.mobile.R;

public final class TitleOnlyBinding extends SingleTextBinding {
    public TitleOnlyBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView) {
        super(_bindingComponent, _root, titleView);
    }

    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as accepted, though nothing is stored.
        return true;
    }

    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public final boolean onFieldChange(int n, Object observable, int n2) {
        return false;
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only state, and executeBindings just clears it.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public long mDirtyFlags;
    /**
     * Pairs the maintenance_home_message view id with slot 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.maintenance_home_message, 1);
    }
}
