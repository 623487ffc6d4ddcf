/*
 * Binds a layout holding a page container and a bottom navigation view that has no bound variables
 * or expressions, so the binding only tracks whether a rebind is pending. invalidateAll sets the
 * single dirty bit and schedules a rebind, executeBindings clears that bit without touching any
 * view, and hasPendingBindings reports whether the bit is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.draratix.mobile.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;

public final class BottomNavBinding extends BottomNavLayoutBinding {
    /**
     * Maps the two layout view ids to binding slots 1 and 2.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.nav_pages_container, 1);
        viewIndexes.put(R.id.bottom_nav_container, 2);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Accepts any variable id and ignores the value, since the layout has nothing to bind.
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
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n10, Object observable, int n11) {
        return false;
    }

    /**
     * This constructor does not set dirtyFlags or call invalidateAll(), so t() reports false until something
     * requests a rebind.
     */
    public BottomNavBinding(DataBindingComponent bindingComponent, View root, RelativeLayout container, BottomNavigationView bottomNavigation) {
        super(bindingComponent, root, container, bottomNavigation);
    }
}
