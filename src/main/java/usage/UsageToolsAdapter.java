/*
 * RecyclerView adapter that shows usage tool items in a single row layout. onCreateViewHolder
 * inflates the row and data-binds it; onBindViewHolder sets the item and attaches an
 * ItemClickListener that forwards taps to clickListener. Callers assign items, then call
 * refreshItems after replacing or changing the list.
 */
package usage;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageTextBinding2;

import com.draratix.mobile.R;
import java.util.List;

public final class UsageToolsAdapter extends RecyclerView.Adapter {
    /**
     * Must be set before the RecyclerView asks for the count: the int constructor leaves it null,
     * and getItemCount would then throw NullPointerException.
     */
    public List<UsageToolItem> items;
    /**
     * May stay null, in which case taps are ignored.
     */
    public OnItemClickListener clickListener;

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageTextBinding2 binding;

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(UsageToolItem usageToolItem);
    }

    // Not usable; always fails.
    public UsageToolsAdapter() {
        throw null;
    }

    public UsageToolsAdapter(int ignored) {
    }

    public final void refreshItems() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.binding.setItem(this.items.get(i));
        // A new listener is made on every bind, so its captured position matches the row's current
        // item.
        itemViewHolder.itemView.setOnClickListener(new ItemClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every view type uses the same layout, so the viewType argument is ignored.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_usage_tool_list_item, viewGroup, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(viewInflate);
        // The cast assumes the binding class generated for this layout is ImageTextBinding2.
        itemViewHolder.binding = (ImageTextBinding2) DataBindingUtil.bind(viewInflate);
        return itemViewHolder;
    }
}
