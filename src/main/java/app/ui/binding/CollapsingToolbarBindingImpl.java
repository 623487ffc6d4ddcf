package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;

/**
 * Binds no variables, so it only tracks a single dirty flag and never reacts to observed changes.
 */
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

    @Override
    public final boolean B(Object obj) {
        return true;
    }

    @Override
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
        // Bit 1 marks a full rebind, and z() then schedules it.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        z();
    }

    @Override
    public final boolean y(int i, int i2, N1.g_2 observable) {
        return false;
    }

    public CollapsingToolbarBindingImpl(N1.d_2 bindingComponent, View root, DraratixCollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, ImageView imageView) {
        super(bindingComponent, root, collapsingToolbarLayout, toolbar, imageView);
    }
}
