package app.billing3;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

/**
 * RecyclerView holder that keeps the binding; its root view comes from binding.getRoot().
 */
public final class ItemViewHolder<VH extends ViewDataBinding, I extends Listable> extends RecyclerView.ViewHolder {
    public final VH binding;

    public ItemViewHolder(VH binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
