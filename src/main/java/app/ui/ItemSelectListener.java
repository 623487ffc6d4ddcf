/*
 * Click handler for a header row that passes its bound position and the adapter's item there to
 * the adapter's listener, and does nothing when no listener was given.
 */
package app.ui;

import android.view.View;

public final class ItemSelectListener implements View.OnClickListener {

    public final ItemListAdapter adapter;
    public final int position;

    public ItemSelectListener(ItemListAdapter adapter, int position) {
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
