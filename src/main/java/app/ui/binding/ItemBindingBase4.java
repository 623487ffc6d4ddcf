package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import accountsheet.AccountSheetItem;

/**
 * Base for an account row in the picker sheet: texts, leading/trailing images, premise list and action image.
 */
public abstract class ItemBindingBase4 extends ViewDataBinding {

    public AccountSheetItem item;

    public final TextView primaryText;

    public final ImageView leadingImage;

    public final ImageView trailingImage;

    public final TextView secondaryText;

    public final RecyclerView itemList;

    public final ImageView actionImage;

    public ItemBindingBase4(DataBindingComponent bindingComponent, View root, TextView primaryText, ImageView leadingImage,
            ImageView trailingImage, TextView secondaryText, RecyclerView itemList, ImageView actionImage) {
        super(bindingComponent, root, 1);
        this.primaryText = primaryText;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.secondaryText = secondaryText;
        this.itemList = itemList;
        this.actionImage = actionImage;
    }

    public AccountSheetItem getViewModel() {
        return item;
    }

    public abstract void setViewModel(AccountSheetItem viewModel);
}
