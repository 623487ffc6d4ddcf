package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import rewards.RewardsItem;

/**
 * Base for a binding that shows one rewards item in a RecyclerView.
 */
public abstract class ListBindingBase extends N1.j_2 {
    public static final int DEFAULT_FLAGS;

    public RewardsItem item;

    public final RecyclerView recyclerView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ListBindingBase(N1.d_2 bindingComponent, View root, RecyclerView recyclerView) {
        // Reserves a single observed local field for the item.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(RewardsItem item);
}
