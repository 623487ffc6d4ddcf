/*
 * Handles a click by kind: kind 0 opens a WalletSheet listing a PaymentActivity's wallet cards,
 * and any other kind opens AppointmentActivity from a SecuritySettingsFragment. For the wallet,
 * the list, selected card and a restriction flag are packed into a Bundle, read back out, and
 * passed to the sheet, whose listener is the activity.
 */
package app.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import app.binding.AnalyticsNames;
import app.billing3.PaymentCard;
import app.model.SecuritySettingsFragment;
import wallet.WalletSheet;

import com.draratix.mobile.ui.billing.payment.PaymentActivity;
import com.draratix.mobile.ui.more.appointment.AppointmentActivity;

import java.util.ArrayList;

public final class WalletSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public WalletSheetClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ArrayList arrayList;
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                PaymentActivity paymentActivity = (PaymentActivity) obj;
                Bundle bundle = new Bundle();
                // A null wallet list becomes an empty list; otherwise the list is copied so the
                // sheet gets its own list.
                if (((PaymentModel) paymentActivity.viewModel).walletItems == null) {
                    arrayList = new ArrayList();
                } else {
                    arrayList = new ArrayList<>(((PaymentModel) paymentActivity.viewModel).walletItems);
                }
                bundle.putParcelableArrayList("KEY_LIST", arrayList);
                bundle.putParcelable("KEY_SELECTED_ITEM", ((PaymentModel) paymentActivity.viewModel).selectedCard);
                // A restricted customer sets flag byte 1; otherwise the key is left out.
                if (((PaymentModel) paymentActivity.viewModel).customer.restricted) {
                    bundle.putByte("KEY_FLAGS", (byte) 1);
                }
                // Reading the list back falls back to an empty list if the key yields null.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList("KEY_LIST");
                if (parcelableArrayList == null) {
                    parcelableArrayList = new ArrayList();
                }
                PaymentCard paymentCard = (PaymentCard) bundle.getParcelable("KEY_SELECTED_ITEM");
                // A missing flag reads as 0, so an unrestricted customer gives 0 and a restricted
                // one gives 1.
                Number flags = bundle.getByte("KEY_FLAGS", (byte) 0);
                WalletSheet walletSheet = new WalletSheet(parcelableArrayList, paymentCard, flags.byteValue());
                // Selections made in the sheet are reported to the PaymentActivity.
                walletSheet.listener = paymentActivity;
                walletSheet.show(paymentActivity.getSupportFragmentManager(), "wallet_sheet");
                AnalyticsTracker.trackEvent(AnalyticsNames.INSTANCE, AnalyticsNames.Event.switch_payment_method);
                return;
            default:
                Fragment fragment = (SecuritySettingsFragment) obj;
                Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, AppointmentActivity.class).putExtra("isStormMode", fragment.requireActivity().getIntent().getBooleanExtra("isStormMode", false)));
                return;
        }
    }
}
