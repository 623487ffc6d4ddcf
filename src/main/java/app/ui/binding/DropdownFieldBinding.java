/*
 * Binds an address dropdown layout. The static table places views by id into the array that
 * mapBindings fills, and the private constructor unpacks that array, passing slots 2 and 3 to the
 * base class. The dirty flags are kept only so that hasPendingBindings and requestRebind behave.
 * executeBindings only clears the flags and writes no model data into any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.Space;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;

import app.moving.AddressDataViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

public final class DropdownFieldBinding extends DropdownBindingBase {
    /**
     * Maps each view id to its index in the bindings array; index 0 holds the root layout, so the
     * table uses 1 to 4 and the array is sized 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.til_apt_no, 1);
        DropdownFieldBinding.sViewsWithIds.put(R.id.ac_address_textview, 2);
        // Its view goes into slot 3, which the private constructor casts to the ImageView passed
        // on as the icon.
        DropdownFieldBinding.sViewsWithIds.put(2131362529, 3);
        DropdownFieldBinding.sViewsWithIds.put(R.id.nickname_bottom_space, 4);
    }

    public DropdownFieldBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the view tree and returns five views placed by sViewsWithIds; the
        // private constructor casts each slot to its expected type.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private DropdownFieldBinding(final DataBindingComponent bindingComponent, final View view, final Object[] mapBindings) {
        super(bindingComponent, view,
                (AppCompatAutoCompleteTextView) mapBindings[2],
                (ImageView) mapBindings[3]);
        // All bits are set first, then invalidateAll below replaces them with 2, so the first
        // frame still sees pending work.
        this.dirtyFlags = -1L;
        final Space space = (Space) mapBindings[4];
        final DraratixTextInputWrapper draratixTextInputWrapper = (DraratixTextInputWrapper) mapBindings[1];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, so hasPendingBindings turns false and no view
            // changes.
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
            // Bit 0x2 is never set by onFieldChange, so a full invalidation stays distinct from
            // the field bit 0x1.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        final AddressDataViewModel viewModel = (AddressDataViewModel) observable;
        // Only field id 0 from slot 0 marks the binding dirty; any other field id returns false
        // and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        final AddressDataViewModel viewModel = (AddressDataViewModel) variable;
        return true;
    }
}
