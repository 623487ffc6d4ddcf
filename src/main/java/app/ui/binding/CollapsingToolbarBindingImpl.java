/*
 * Binds a collapsing toolbar layout that has no variables or observed fields, so it keeps only the
 * dirty-flag bookkeeping the binding framework calls into. VIEW_ID_MAP gives seven view ids the
 * slots 1 to 7. The constructor passes the collapsing toolbar layout, the toolbar and an ImageView
 * straight to CollapsingToolbarBinding2.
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

public final class CollapsingToolbarBindingImpl extends CollapsingToolbarBinding2 {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(R.id.collapsing_toolbar, 1);
        VIEW_ID_MAP.put(R.id.toolbar, 2);
        VIEW_ID_MAP.put(R.id.back_arrow_layout, 3);
        VIEW_ID_MAP.put(R.id.underline, 4);
        VIEW_ID_MAP.put(R.id.back_arrow, 5);
        VIEW_ID_MAP.put(R.id.toolbar_text, 6);
        VIEW_ID_MAP.put(R.id.background_image, 7);
    }

    /**
     * Accepts and ignores any variable, always reporting true.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }

    /**
     * With nothing to bind, a pass only clears the pending flag that invalidateAll set.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
        // Bit 1 marks a full rebind, and requestRebind() then schedules it.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observable is registered, so a field change is never handled here.
     */
    @Override
    public final boolean onFieldChange(int i, Object observable, int i2) {
        return false;
    }

    public CollapsingToolbarBindingImpl(DataBindingComponent bindingComponent, View root, DraratixCollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, ImageView imageView) {
        super(bindingComponent, root, collapsingToolbarLayout, toolbar, imageView);
    }
}
