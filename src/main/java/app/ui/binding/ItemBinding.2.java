/*
 * Abstract data binding for an account sheet row: it holds the row's views and the bound
 * AccountSheetItem, and leaves setViewModel to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import accountsheet.AccountSheetItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

    /**
     * Not assigned anywhere in this class; filling it is left to subclasses.
     */
    public AccountSheetItem item;
    public final ImageView actionImage;
    public final ImageView leadingImage;
    public final RecyclerView itemList;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final ImageView trailingImage;

    public ItemBinding(DataBindingComponent component, View root, TextView primaryText, ImageView leadingImage, ImageView trailingImage, TextView secondaryText, RecyclerView itemList, ImageView actionImage) {
        // The 1 passed up is the number of observable local fields a subclass may register.
        super(component, root, 1);
        this.primaryText = primaryText;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.secondaryText = secondaryText;
        this.itemList = itemList;
        this.actionImage = actionImage;
    }

    public abstract void setViewModel(AccountSheetItem item2);
}
