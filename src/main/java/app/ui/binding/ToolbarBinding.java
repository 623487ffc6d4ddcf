/*
 * Binding for a collapsing-toolbar layout with no variables and no observable fields. setVariable
 * accepts any value without storing it, onFieldChange always returns false, and executeBindings
 * only clears the dirty flag. The views come ready-made through the constructor rather than from
 * mapBindings. The constructor does not call invalidateAll, so dirtyFlags starts at 0 and
 * hasPendingBindings reports false until invalidateAll sets 0x1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;

public final class ToolbarBinding extends AbstractToolbarBinding {

    /**
     * Maps seven layout ids to slots 1 through 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131362809, 1);
        sViewsWithIds.put(R.id.toolbarlayout, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(2131363425, 5);
        sViewsWithIds.put(2131363255, 6);
        sViewsWithIds.put(2131363254, 7);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View root, DraratixCollapsingToolbarLayout collapsingToolbar, Toolbar toolbar, ImageView toolbarImage) {
        super(bindingComponent, root, collapsingToolbar, toolbar, toolbarImage);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // There is nothing to push to views, so a pass only clears the flag that invalidateAll
            // set.
            this.dirtyFlags = dirtyFlags;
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
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
