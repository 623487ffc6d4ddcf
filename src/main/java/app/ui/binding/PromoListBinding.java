/*
 * Base binding for a layout with one RecyclerView, holding an AccountSheetViewModel item that
 * subclasses bind through bindItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import accountsheet.AccountSheetViewModel;

public abstract class PromoListBinding
extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public AccountSheetViewModel item;

    public PromoListBinding(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView) {
        // Passes 1 as the local field count, enough for one observed object.
        super(bindingComponent, view, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void bindItem(AccountSheetViewModel item);
}
