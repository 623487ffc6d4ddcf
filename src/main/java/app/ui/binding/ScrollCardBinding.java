/*
 * Binds a scroll-view card layout that has no variables or expressions. The constructor maps the
 * views, passes slots 5 and 2 to the base class and requests one rebind. That rebind only clears
 * the single dirty bit, so the views keep whatever the layout or other code put in them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draratix.mobile.R;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ScrollCardBinding extends TwoTextBinding {
    /**
     * Maps seven layout ids to slots 1 to 7; slot 0 is the root ScrollView, which gives the 8
     * slots passed to mapBindings.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.icon_frame, 1);
        viewIndexes.put(R.id.secondary_text, 2);
        viewIndexes.put(R.id.maintenance_outage_title, 3);
        viewIndexes.put(R.id.labels_layout, 4);
        viewIndexes.put(R.id.primary_text, 5);
        viewIndexes.put(R.id.divider, 6);
        viewIndexes.put(R.id.icon_image, 7);
    }

    public ScrollCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexes));
    }

    private ScrollCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes the primary text and slot 2 the secondary text, following the order of
        // the base constructor.
        super(bindingComponent, root, (TextView) bindings[5], (TextView) bindings[2]);
        // invalidateAll overwrites this value, leaving bit 1 pending until executeBindings clears
        // it.
        this.dirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Accepts any variable id and ignores the value.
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
}
