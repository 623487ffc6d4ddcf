package wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.billing3.PaymentCard;
import app.tordalor.BaseSheetDialogFragment;

import java.util.ArrayList;

/**
 * Bottom sheet listing the chosen one-time item, if any, the saved wallet items, then "add a bank account" and "add a card".
 * A row reports to listener (option 0 with the item, 1 bank, 2 card) or to selectionListener.
 * Flag 0x01 hides the bank row (restricted account); 0x02 hides both add rows.
 */
public class WalletSheet extends BaseSheetDialogFragment {
    public interface Listener {
        void onWalletOptionSelected(int option, PaymentCard card);

        default void onPaymentAdded() {
        }

        default void onWalletRequired() {
        }
    }

    public interface SelectionListener {
        void onWalletItemSelected(PaymentCard card);
    }

    public final ArrayList<PaymentCard> items;
    public final PaymentCard selectedItem;
    public final byte flags;
    public Listener listener;
    public SelectionListener selectionListener;

    public WalletSheet() {
        this(null, null, (byte) 0);
    }

    public WalletSheet(ArrayList<PaymentCard> items, PaymentCard selectedItem, byte flags) {
        this.items = items != null ? items : new ArrayList<>();
        this.selectedItem = selectedItem;
        this.flags = flags;
    }

    /** A sheet the system brings back (its activity recreated) has lost its items and flags: it closes; the customer opens it again. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    /** With no listener set, the host activity gets the callbacks when it implements the listener. */
    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        if (listener == null && getActivity() instanceof Listener) listener = (Listener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // a selected item that is preferred (a one-time method) or has no holder name, not among the saved ones, goes at the top, ticked
        if (selectedItem != null && (selectedItem.preferred || selectedItem.holderName == null) && !items.contains(selectedItem)) {
            addRow(list, selectedItem.describe(false) + " \u2713", 0, selectedItem);
        }
        for (PaymentCard card : items) {
            String label = card.describe(false) + (card == selectedItem ? " \u2713" : "");
            // an expired or invalid item is listed but can't be picked to pay with
            addRow(list, label, 0, card).setEnabled(!card.isExpired && !card.isInvalid);
        }
        if ((flags & 0x02) == 0) {
            if ((flags & 0x01) == 0) {
                addRow(list, getString(com.draratix.mobile.R.string.wallet_add_bank), 1, null);
            }
            addRow(list, getString(com.draratix.mobile.R.string.wallet_add_card), 2, null);
        }
        // the rows scroll within the sheet, so a long wallet on a small screen still reaches the last row
        NestedScrollView scroll = new NestedScrollView(inflater.getContext());
        scroll.addView(list);
        return scroll;
    }

    private TextView addRow(LinearLayout list, String label, int option, PaymentCard card) {
        TextView row = new TextView(list.getContext());
        row.setText(label);
        row.setPadding(48, 36, 48, 36);
        row.setOnClickListener(v -> {
            if (listener != null) listener.onWalletOptionSelected(option, card);
            if (selectionListener != null && card != null) selectionListener.onWalletItemSelected(card);
            dismiss();
        });
        list.addView(row);
        return row;
    }
}
