/*
 * Binds an address search form that has no variables. The constructor maps five views, passes the
 * address autocomplete field up to AutoCompleteBinding and clears the root's tag. The binding
 * methods only manage a single dirty bit, since nothing is observed and executeBindings sets no
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;

public final class SearchFormBinding extends AutoCompleteBinding
{
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;
    
    static {
        (viewIds = new SparseIntArray()).put(R.id.til_apt_no, 1);
        SearchFormBinding.viewIds.put(R.id.ac_address_textview, 2);
        SearchFormBinding.viewIds.put(R.id.tv_apt_no_label, 3);
        SearchFormBinding.viewIds.put(R.id.nickname_bottom_space, 4);
    }
    
    public SearchFormBinding(final DataBindingComponent bindingComponent, final View view) {
        // Slot 0 is the root ConstraintLayout, and slots 1 to 4 come from the ids in viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, SearchFormBinding.viewIds));
    }

    private SearchFormBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (AppCompatAutoCompleteTextView)bindings[2]);
        final Space space = (Space)bindings[4];
        final DraratixTextInputWrapper wrapper = (DraratixTextInputWrapper)bindings[1];
        final TextView label = (TextView)bindings[3];
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(view);
        // Sets the single bit so the first executeBindings pass runs, which only clears it again.
        this.invalidateAll();
    }
    
    @Override
    public final boolean setVariable(int variableId, final Object o) {
        // Every variable id is accepted and ignored, returning true.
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
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // No observables are registered, so no field change can mark this binding dirty.
        return false;
    }
}
