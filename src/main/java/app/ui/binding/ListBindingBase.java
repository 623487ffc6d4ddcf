/*
 * Abstract binding that holds a RewardsItem and the RecyclerView it fills. Subclasses implement
 * setItem, and one observable slot is reserved for the item.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import rewards.RewardsItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListBindingBase extends ViewDataBinding {
    public static final int INIT_FLAG = 0;
    public static final int DEFAULT_FLAGS;

    public RewardsItem item;

    public final RecyclerView recyclerView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ListBindingBase(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(RewardsItem item);
}
