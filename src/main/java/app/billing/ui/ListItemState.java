/*
 * Shows a list of ListItem entries in a RecyclerView, where every row is the same card layout
 * bound through data binding. Each item's viewType() still serves as the row's view type. At bind
 * time each item's createItem() result is set as the binding's viewModel variable and applied at
 * once.
 */
package app.billing.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.billing3.ListItem;
import app.billing3.Listable;
import app.ui.binding.CardItemBinding;

import com.draratix.mobile.BR;
import com.draratix.mobile.R;

public final class ListItemState extends RecyclerView.Adapter {
    /**
     * This must be set before the RecyclerView queries the adapter, since getItemCount calls
     * size() on it with no null check.
     */
    public ArrayList items;
    public Object listener;

    /**
     * The wrapper keeps the inflated binding so that onBindViewHolder can reuse it without looking
     * up views again.
     */
    public final class DocumentViewHolder<VH extends ViewDataBinding, I extends Listable> extends RecyclerView.ViewHolder {
        public final CardItemBinding binding;

        public DocumentViewHolder(CardItemBinding cardItemBinding) {
            super(cardItemBinding.getRoot());
            this.binding = cardItemBinding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Every element must be a ListItem, or the cast throws.
        return ((ListItem) this.items.get(i)).viewType();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DocumentViewHolder documentViewHolder2 = (DocumentViewHolder) viewHolder;
        Object b = ((ListItem) this.items.get(i)).createItem();
        ViewDataBinding cardItemBinding = documentViewHolder2.binding;
        // The binding receives the payload from createItem(), not the ListItem itself.
        cardItemBinding.setVariable(BR.viewModel, b);
        // Bindings are run right away so the card shows the new data in this bind pass, instead of
        // a frame later with the old values.
        cardItemBinding.executePendingBindings();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int id = CardItemBinding.LAYOUT_ID;
        // The root is not attached here (attachToParent is false), because RecyclerView adds the
        // row itself.
        CardItemBinding cardItemBinding = (CardItemBinding) DataBindingUtil.inflate(inflater, R.layout.card_item, viewGroup, false, null);
        return new DocumentViewHolder<>(cardItemBinding);
    }
}
