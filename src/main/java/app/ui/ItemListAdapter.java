/*
 * Shows AccountItemModel rows in a RecyclerView through data binding. onCreateViewHolder inflates
 * a header layout for view type 0 and the item layout for any other type. onBindViewHolder binds
 * the model at the position and attaches a click listener that forwards to the
 * OnItemClickListener. Because getItemViewType returns 1 for every position, every row gets the
 * item layout. setSelectedPosition moves the selected flag from the row it last set to a new row
 * and remembers that row's index.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AccountRowBinding2;
import app.ui.binding.ItemBindingBase3;

import com.draratix.mobile.R;
import java.util.ArrayList;
import androidx.databinding.DataBindingUtil;

public final class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<AccountItemModel> items;
    /**
     * Stored as Object and cast back to OnItemClickListener by the click listeners; when it is
     * null, bound rows are marked not visible.
     */
    public final Object listener;
    /**
     * Stays null until setSelectedPosition is first called; after that it holds the index of the
     * row last marked selected.
     */
    public Integer selectedPosition;

    public ItemListAdapter(ArrayList<AccountItemModel> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 1, so onCreateViewHolder always takes its default branch and
        // never builds a PrimaryViewHolder.
        return 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SecondaryViewHolder) {
            SecondaryViewHolder t = (SecondaryViewHolder) holder;
            t.binding.setModel(items.get(position));
            // With no listener the row's model is marked not visible, and the change is notified
            // under id 728 so the bound views refresh.
            if (listener == null) {
                AccountItemModel model = t.binding.model;
                model.visible = false;
                model.notifyPropertyChanged(728);
            }
            // A new listener is made on every bind, and it keeps the position from that bind.
            holder.itemView.setOnClickListener(new ItemClickListener(this, position));
        } else if (holder instanceof PrimaryViewHolder) {
            PrimaryViewHolder t = (PrimaryViewHolder) holder;
            t.binding.setAccountModel(items.get(position));
            holder.itemView.setOnClickListener(new ItemSelectListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_account_lookup_list_item_header, parent, false);
                PrimaryViewHolder vh1 = new PrimaryViewHolder(view1);
                vh1.binding = (AccountRowBinding2) DataBindingUtil.bind(view1);
                holder = vh1;
                break;
            default:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_account_lookup_list_item, parent, false);
                SecondaryViewHolder vh2 = new SecondaryViewHolder(view2);
                vh2.binding = (ItemBindingBase3) DataBindingUtil.bind(view2);
                holder = vh2;
        }
        return holder;
    }

    /**
     * Moves the selection flag from the old row to position, calling notifyPropertyChanged and notifyItemChanged for each.
     * For example, with 2 selected, calling with 5 clears item 2 and sets item 5. Calling with the
     * current position clears it and then sets it again.
     */
    public void setSelectedPosition(int position) {
        // The old row is cleared first, so selecting the current position again still ends with
        // that row selected.
        if (selectedPosition != null) {
            items.get(selectedPosition).selected = false;
            AccountItemModel i = items.get(selectedPosition);
            i.notifyPropertyChanged(729);
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        items.get(selectedPosition).selected = true;
        AccountItemModel t = items.get(selectedPosition);
        t.notifyPropertyChanged(729);
        notifyItemChanged(selectedPosition);
    }

    public final class SecondaryViewHolder extends RecyclerView.ViewHolder {
        public ItemBindingBase3 binding;
        public SecondaryViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class PrimaryViewHolder extends RecyclerView.ViewHolder {
        public AccountRowBinding2 binding;
        public PrimaryViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, AccountItemModel item);
    }

}
