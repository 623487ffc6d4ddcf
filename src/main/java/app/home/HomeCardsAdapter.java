/*
 * RecyclerView adapter for home cards. Each ActionDispatcher in cards supplies its view type from
 * its ActionType ordinal and its model for binding. onCreateViewHolder maps that ordinal to a
 * data-binding layout. Cards enter through addCard, which skips duplicates and sends an insert
 * notification. refreshTiles and setAllExpanded forward to every card. items is the same list
 * object as cards, so a change made through either name is seen through the other.
 */
package app.home;

import android.view.LayoutInflater;

import android.view.ViewGroup;


import androidx.recyclerview.widget.RecyclerView;

import app.billing3.ItemViewHolder;

import app.billing3.Listable;

import app.ui.binding.AbstractFrameBinding;

import app.ui.binding.ActionRowBinding;

import app.ui.binding.BaseOutageBinding;

import app.ui.binding.FrameImageBinding;

import app.ui.binding.ImageBindingBase;

import app.ui.binding.ItemButtonBinding;

import app.ui.binding.OwnerBinding;

import app.ui.binding.PlayerDialogBinding;

import app.ui.binding.SegmentedControlBinding;

import app.ui.binding.SegmentedSummaryBinding;

import app.ui.binding.SimpleItemBinding;

import app.ui.binding.TextRowBinding2;

import app.ui.binding.TitledRowBinding;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.R;
import java.util.ArrayList;

public final class HomeCardsAdapter extends RecyclerView.Adapter {

    /**
     * List order is display order: adapter position i is cards.get(i).
     */
    public final ArrayList<ActionDispatcher> cards = new ArrayList<>();
    /** The cards under the presenter's names. */
    public final ArrayList<ActionDispatcher> items = cards;

    /**
     * Goes through addCard, so the same duplicate check and insert notification apply.
     */
    public final void addTile(ActionDispatcher card) { addCard(card); }

    /**
     * Refreshes each card and then redraws the whole list, since any card's content may have
     * changed.
     */
    public final void refreshTiles(boolean force) {
        for (ActionDispatcher card : cards) card.refresh(force);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.cards.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // The ordinal returned here is the viewType that onCreateViewHolder receives, so
        // reordering the ActionType constants changes which layout each card gets.
        return this.cards.get(position).type.ordinal();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        Object item = this.cards.get(position).getModel();
        ViewDataBinding viewDataBinding = itemViewHolder.binding;
        // executePendingBindings applies the new viewModel immediately, so a recycled holder does
        // not briefly show the previous card's data.
        viewDataBinding.setVariable(com.draratix.mobile.BR.viewModel, item);
        viewDataBinding.executePendingBindings();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewDataBinding binding;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ActionDispatcher.ActionType actionType = ActionDispatcher.ActionType.None;
        // An out-of-range viewType is caught and printed, leaving ActionType.None; None's ordinal
        // then selects a case below like any other.
        try {
            actionType = ActionDispatcher.ActionType.values()[viewType];
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only ordinals 1 to 11, 14 and 15 have layouts; 12, 13 and any other value throw
        // UnsupportedOperationException, so a card type without a layout fails when its view is
        // created.
        switch (actionType.ordinal()) {
            case 1: {
                int layoutFlag = FrameImageBinding.NONE;
                // Each layout is inflated with attachToParent false, because RecyclerView attaches
                // the holder's view itself.
                binding = (FrameImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_card_weather, viewGroup, false, null);
                break;
            }
            case 2: {
                int layoutFlag = TitledRowBinding.defaultFlag;
                binding = (TitledRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_card_urgent, viewGroup, false, null);
                break;
            }
            case 3: {
                int layoutFlag = ActionRowBinding.defaultState;
                binding = (ActionRowBinding) ViewDataBinding.inflateInternal(inflater, 2131558557, viewGroup, false, null);
                break;
            }
            case 4: {
                int layoutFlag = AbstractFrameBinding.LAYOUT_ID;
                binding = (AbstractFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_card_teach_edit, viewGroup, false, null);
                break;
            }
            case 5: {
                int layoutFlag = ItemButtonBinding.defaultId;
                binding = (ItemButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_card_prepaid, viewGroup, false, null);
                break;
            }
            case 6: {
                int layoutFlag = PlayerDialogBinding.LAYOUT_ID;
                binding = (PlayerDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_card_billing, viewGroup, false, null);
                break;
            }
            case 7: {
                int layoutFlag = SegmentedControlBinding.DEFAULT_VALUE;
                binding = (SegmentedControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_card_usage, viewGroup, false, null);
                break;
            }
            case 8: {
                int layoutFlag = OwnerBinding.sZero;
                binding = (OwnerBinding) ViewDataBinding.inflateInternal(inflater, 2131558563, viewGroup, false, null);
                break;
            }
            case 9: {
                int layoutFlag = ImageBindingBase.DEFAULT_ID;
                binding = (ImageBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.home_card_template, viewGroup, false, null);
                break;
            }
            case 10: {
                int layoutFlag = BaseOutageBinding.DEFAULT_FLAG;
                binding = (BaseOutageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_card_outage, viewGroup, false, null);
                break;
            }
            case 11: {
                int layoutFlag = SegmentedSummaryBinding.defaultValue;
                binding = (SegmentedSummaryBinding) ViewDataBinding.inflateInternal(inflater, 2131558562, viewGroup, false, null);
                break;
            }
            case 12:
            case 13:
            default:
                throw new UnsupportedOperationException("Home card has not been implemented in the HomeCardsAdapter");
            case 14: {
                int layoutFlag = SimpleItemBinding.DEFAULT_FLAGS;
                binding = (SimpleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_card_discover, viewGroup, false, null);
                break;
            }
            case 15: {
                int layoutFlag = TextRowBinding2.defaultFlag;
                binding = (TextRowBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.home_card_account_information, viewGroup, false, null);
                break;
            }
        }
        return new ItemViewHolder(binding);
    }

    /**
     * Only forwards the flag to each card; the adapter sends no change notification here.
     */
    public final void setAllExpanded(boolean expanded) {
        for (ActionDispatcher actionDispatcher : this.cards) {
            actionDispatcher.setExpanded(expanded);
        }
    }

    /**
     * contains uses the card's equals, so a card equal to one already present is ignored. A new
     * card lands at the end, so the third card added reports notifyItemInserted(2).
     */
    public final void addCard(ActionDispatcher actionDispatcher) {
        ArrayList<ActionDispatcher> arrayList = this.cards;
        if (arrayList.contains(actionDispatcher)) {
            return;
        }
        if (arrayList.add(actionDispatcher)) {
            // Tells the observers that a card was inserted at this position.
            notifyItemInserted(arrayList.indexOf(actionDispatcher));
        }
    }
}
