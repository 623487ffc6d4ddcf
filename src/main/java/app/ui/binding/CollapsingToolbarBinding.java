/*
 * Binding for the collapsing toolbar layout with no bound expressions. It keeps one dirty flag so
 * the data-binding runtime can ask whether a rebind is pending, and each rebind only clears that
 * flag. The three views come from ToolbarBinding2, and a static table pairs seven layout view ids
 * with slot numbers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;

import com.draratix.mobile.R;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;

public final class CollapsingToolbarBinding extends ToolbarBinding2 {
    public long dirtyFlags;
    /**
     * Keys are layout view ids and values are slot numbers 1 through 7, filled once when the class
     * loads.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.backdrop_layout, 1);
        viewIdMap.put(R.id.toolbarlayout, 2);
        viewIdMap.put(R.id.collapsing_toolbar_layout, 3);
        viewIdMap.put(R.id.toolbar, 4);
        viewIdMap.put(R.id.toolbar_container, 5);
        viewIdMap.put(R.id.ring_container_button_layout, 6);
        viewIdMap.put(R.id.ring_container_button, 7);
    }

    public CollapsingToolbarBinding(DataBindingComponent bindingComponent, View view, DraratixCollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, ImageView imageView) {
        super(bindingComponent, view, collapsingToolbarLayout, toolbar, imageView);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The flag is set before requestRebind(), so hasPendingBindings() reports true until
        // executeBindings() runs.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
