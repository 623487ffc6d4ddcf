/*
 * Handles a tap on an account row by moving the single selection from the previously selected item
 * to the tapped one and recording the new position in the adapter. It then passes the chosen
 * account to the fragment's move view model and re-evaluates the next button. The adapter's
 * accounts list and selectedPosition are shared state that this listener reads and writes, and
 * getOrNull keeps unset or out-of-range positions from throwing.
 */
package app.move.ui;

import kotlin.collections.CollectionsKt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draratix.mobile.ui.unauthenticated.moving.move_service.AccountSelectionFragment;

import java.util.ArrayList;

public final class AccountRowClickListener implements View.OnClickListener {

    public final AccountSelectionAdapter adapter;
    public final AccountSelectionAdapter.AccountViewHolder holder;

    public AccountRowClickListener(AccountSelectionAdapter adapter, AccountSelectionAdapter.AccountViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        AccountSelectionAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        ArrayList accounts = adapter.accounts;
        if(accounts != null) {
            // When selectedPosition is out of range, getOrNull returns null and no item is
            // deselected.
            AccountSummaryItem previous = (AccountSummaryItem) CollectionsKt.getOrNull(accounts, adapter.selectedPosition);
            if(previous != null) {
                previous.setSelected(false);
                previous.notifyPropertyChanged(729);
            }
        }

        // The position is stored before the lookup below, so the later read of selectedPosition
        // returns the tapped item. If getBindingAdapterPosition returns NO_POSITION (-1), for
        // example while the row is being removed, no item becomes selected.
        int position = adapter.selectedPosition = holder.getBindingAdapterPosition();
        if(accounts != null) {
            AccountSummaryItem current = (AccountSummaryItem) CollectionsKt.getOrNull(accounts, position);
            if(current != null) {
                current.setSelected(true);
                current.notifyPropertyChanged(729);
            }
        }

        AccountSummaryItem selectedItem;
        if(accounts != null) {
            selectedItem = (AccountSummaryItem) CollectionsKt.getOrNull(accounts, adapter.selectedPosition);
        } else {
            selectedItem = null;
        }

        AccountSelectionFragment fragment = adapter.fragment;
        // The chosen item's account number, or null when no item is selected, is passed to
        // setErrorMessage before the next button is re-evaluated.
        fragment.getMoveViewModel().setErrorMessage(selectedItem != null ? selectedItem.accountDetails.getAccountNumber() : null);
        fragment.updateNextButton();
    }
}
