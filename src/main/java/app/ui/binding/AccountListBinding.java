/*
 * Keeps a RecyclerView in step with an AccountSheetViewModel by giving it a new
 * AccountSheetAdapter whenever the model changes. bindItem observes the model in slot 0, stores it
 * and marks it dirty. onFieldChange turns that model's property ids into dirty bits.
 * executeBindings takes and clears those bits, reads three delegated properties and sets the
 * adapter. dirtyFlags is the state these calls share, and each method here touches it only while
 * holding the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draratix.mobile.R;
import java.util.List;

import accountsheet.AccountSheetAdapter;
import accountsheet.AccountSheetViewModel;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingComponent;

public final class AccountListBinding extends PromoListBinding {
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    /**
     * Starts at zero, so nothing is bound until bindItem or invalidateAll() marks it dirty.
     */
    public long dirtyFlags;

    static {
        idIndexMap.put(R.id.account_sheet_icon, 2);
        idIndexMap.put(R.id.account_sheet_title, 3);
    }

    public AccountListBinding(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView) {
        super(bindingComponent, view, recyclerView);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId is not checked: the value is cast to AccountSheetViewModel and bound, and
        // true is returned every time.
        bindItem((AccountSheetViewModel) variable);
        return true;
    }

    @Override
    public final void bindItem(AccountSheetViewModel accountSheetViewModel) {
        // Registering in slot 0 is what brings this model's change callbacks into onFieldChange
        // with localFieldId 0.
        updateRegistration(0, accountSheetViewModel);
        this.item = accountSheetViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        AccountSheetViewModel accountSheetViewModel = (AccountSheetViewModel) observable;
        // fieldId 0 stands for a change of all properties and sets bit 1; ids 227, 161 and 253 set
        // bits 2, 4 and 8. Any other id returns false and leaves the flags as they were.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 227) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 161) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 253) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under one lock means a change that lands during binding sets
            // fresh bits for another pass, so it is not wiped.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountSheetViewModel accountSheetViewModel = this.item;
        // 31 covers bits 1, 2, 4 and 8 plus the 16 from invalidateAll. Any one of them rebuilds
        // the whole adapter, because the adapter takes all three values at once: field 161 sets 4,
        // 4 & 31 = 4, so a new adapter is made.
        long changedFlags = flags & 31;
        boolean selectionEnabled = false;
        List list;
        AccountSheetViewModel.AccountPickerClickListener accountPickerClickListener;
        // When flags are set but no item is bound, the adapter is still replaced, built from a
        // null list, false and a null listener.
        if (changedFlags != 0 && accountSheetViewModel != null) {
            kotlin.reflect.KProperty<Object>[] properties = AccountSheetViewModel.delegatedProperties;
            // Each delegate's getValue takes the matching KProperty from delegatedProperties:
            // index 2 for selection, 1 for the rows, 0 for the listener.
            kotlin.reflect.KProperty<Object> selectionProperty = properties[2];
            selectionEnabled = (Boolean) accountSheetViewModel.selectionEnabledDelegate.getValue(accountSheetViewModel, selectionProperty);
            kotlin.reflect.KProperty<Object> rowsProperty = properties[1];
            list = (List) accountSheetViewModel.accountRowViewModelsDelegate.getValue(accountSheetViewModel, rowsProperty);
            kotlin.reflect.KProperty<Object> listenerProperty = properties[0];
            accountPickerClickListener = (AccountSheetViewModel.AccountPickerClickListener) accountSheetViewModel.clickListenerDelegate.getValue(accountSheetViewModel, listenerProperty);
        } else {
            accountPickerClickListener = null;
            list = null;
        }
        if (changedFlags != 0) {
            RecyclerView recyclerView = this.recyclerView;
            recyclerView.setAdapter(new AccountSheetAdapter(list, selectionEnabled, accountPickerClickListener));
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
