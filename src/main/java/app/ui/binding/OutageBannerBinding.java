/*
 * Binds a layout that has no binding expressions: construction maps the root and seven id'd views
 * into an eight-slot array, clears the root tag and invalidates, while executeBindings only clears
 * the dirty flags. It accepts no variables and, through one observer slot, only records change
 * bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.stopservice.AccountServiceContext;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class OutageBannerBinding extends AbstractEmptyBinding {

    /**
     * Id-only views fill slots 1 through 7; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131363286, 1);
        VIEWS_WITH_IDS.put(2131363285, 2);
        VIEWS_WITH_IDS.put(2131363284, 3);
        VIEWS_WITH_IDS.put(2131363287, 4);
        VIEWS_WITH_IDS.put(2131363288, 5);
        VIEWS_WITH_IDS.put(2131362242, 6);
        VIEWS_WITH_IDS.put(2131362244, 7);
    }

    public OutageBannerBinding(final DataBindingComponent bindingComponent,
                               final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
    }

    private OutageBannerBinding(final DataBindingComponent bindingComponent,
                                final View root,
                                final Object[] bindings) {
        // 1 is the observer slot count, matching the single case onFieldChange handles.
        super(bindingComponent, root, 1
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, final Object bindingViewModel) {
        // Returns false for every variable id, so no value can be set through this binding.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation and is written rather than ORed, replacing any
            // pending bit.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(
                        (AccountServiceContext) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(final AccountServiceContext ViewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears every pending bit without touching any view, so bits 0x1 and 0x2 only make
        // hasPendingBindings true until this runs.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

}
