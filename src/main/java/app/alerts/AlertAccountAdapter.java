/*
 * Feeds a RecyclerView from the public items list, one row per AccountItem. Each view holder
 * inflates the notification row layout and keeps its binding, and binding a position hands the
 * item at that index to the row. The list is assigned from outside and may be swapped for a new
 * object, after which the caller must call notifyDataSetChanged.
 */
package app.alerts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.TextItemBinding;

import com.draratix.mobile.R;

import java.util.ArrayList;

public final class AlertAccountAdapter extends RecyclerView.Adapter {
    public ArrayList items;

    public final class AccountViewHolder extends RecyclerView.ViewHolder {
        public TextItemBinding binding;

        public AccountViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        // A null items list throws here, so the list has to be assigned before the adapter is
        // attached to a RecyclerView.
        return this.items.size();
    }

    /**
     * The cast assumes every entry in items is an AccountItem; the raw list type does not enforce
     * that.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((AccountViewHolder) viewHolder).binding.setItem((AccountItem) this.items.get(i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_notification_message_list_item, viewGroup, false);
        AccountViewHolder accountViewHolder = new AccountViewHolder(inflate);
        // bind attaches the generated binding to the freshly inflated root, and onBindViewHolder
        // depends on this field being set here.
        accountViewHolder.binding = (TextItemBinding) DataBindingUtil.bind(inflate);
        return accountViewHolder;
    }
}
