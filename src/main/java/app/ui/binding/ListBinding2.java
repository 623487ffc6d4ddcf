/*
 * Abstract binding for a screen with a header, a title and a recycler list. It is driven by an
 * AlertPreferencesViewModel that a concrete subclass binds through setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.alerts.AlertPreferencesViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding2 extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    /**
     * The header is itself a nested binding (AccountPickerBinding3) rather than a plain view.
     */
    public final AccountPickerBinding3 header;
    public AlertPreferencesViewModel item;
    public final RecyclerView recyclerList;
    public final TextView title;

    public abstract void setItem(AlertPreferencesViewModel alertpreferencesviewmodel);

    public ListBinding2(DataBindingComponent bindingComponent, View view, AccountPickerBinding3 accountpickerbinding2, TextView textview, RecyclerView recyclerview) {
        // Reserves two observable registration slots, where the sibling bindings reserve one.
        super(bindingComponent, view, 2);
        header = accountpickerbinding2;
        title = textview;
        recyclerList = recyclerview;
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
