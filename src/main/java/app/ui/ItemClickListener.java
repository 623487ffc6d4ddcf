/*
 * Click handler for one row that passes its fixed position and the adapter's item at that position
 * to the adapter's listener, and does nothing when the listener is null.
 */
package app.ui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final ItemListAdapter adapter;
    public final int position;

    public ItemClickListener(ItemListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            ((ItemListAdapter.OnItemClickListener) adapter.listener).onItemClick(position, adapter.items.get(position));
        }
    }
}
