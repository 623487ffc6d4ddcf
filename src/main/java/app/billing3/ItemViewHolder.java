package app.billing3;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder that keeps the binding; its root view comes from binding.e.
 */
public final class ItemViewHolder<VH extends N1.j_2, I extends Listable> extends RecyclerView.ViewHolder {
    public final VH binding;

    public ItemViewHolder(VH binding) {
        super(binding.e);
        this.binding = binding;
    }
}
