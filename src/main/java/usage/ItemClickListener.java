/*
 * Row click handler that reports the adapter item at the position captured when the row was bound.
 */
package usage;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final UsageToolsAdapter adapter;
    public final int position;

    public ItemClickListener(UsageToolsAdapter usageToolsAdapter, int position) {
        this.adapter = usageToolsAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so a listener set after binding still gets clicks;
        // if none is set, the click is ignored.
        UsageToolsAdapter.OnItemClickListener onItemClickListener = this.adapter.clickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this.adapter.items.get(this.position));
        }
    }
}
