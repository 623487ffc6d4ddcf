package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draratix.mobile.R;

/**
 * Static card binding with no variables. Its views are found once and never updated from data.
 */
public final class ScrollCardBinding extends TwoTextBinding {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.icon_frame, 1);
        viewIndexes.put(R.id.secondary_text, 2);
        viewIndexes.put(2131362576, 3);
        viewIndexes.put(R.id.labels_layout, 4);
        viewIndexes.put(R.id.primary_text, 5);
        viewIndexes.put(R.id.divider, 6);
        viewIndexes.put(R.id.icon_image, 7);
    }

    public ScrollCardBinding(N1.d_2 bindingComponent, View root) {
        this(bindingComponent, root, N1.j_2.x(bindingComponent, root, 8, null, viewIndexes));
    }

    private ScrollCardBinding(N1.d_2 bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes the primary text and slot 2 the secondary text, following the order of
        // the base constructor.
        super(bindingComponent, root, (TextView) bindings[6], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        A(root);
        this.v();
    }

    @Override
    public final boolean B(Object obj) {
        // Accepts any variable and ignores it, because this layout binds no data.
        return true;
    }

    @Override
    public final void d() {
        // Only clears the flags, because there is nothing to bind.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void v() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.z();
    }

    @Override
    public final boolean y(int n10, int n11, N1.g_2 observable) {
        return false;
    }
}
