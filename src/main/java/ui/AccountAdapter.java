package ui;

import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AccountItemModel;

import java.util.List;

/** One radio row per account (title, then description); a tap selects it and tells the listener. */
public final class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface AccountSelectionListener {
        void onAccountSelected(int index, AccountItemModel account);
    }

    public List<AccountItemModel> items;
    public final AccountSelectionListener listener;

    public AccountAdapter(List<AccountItemModel> items, AccountSelectionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** Marks only the row at index as selected. */
    public void select(int index) {
        for (int i = 0; i < getItemCount(); i++) items.get(i).selected = i == index;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new RadioButton(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountItemModel item = items.get(position);
        RadioButton button = (RadioButton) holder.itemView;
        button.setText(item.getTitle() + "\n" + item.getDescription());
        button.setChecked(item.selected);
        button.setOnClickListener(v -> listener.onAccountSelected(holder.getBindingAdapterPosition(), item));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
