/*
 * Opens the wallet sheet after a successful accounts response, listing the accounts held on the
 * AutoPayActivity's view model. It preselects the bank account already set for AutoPay, rebuilt as
 * a card from the view model's InvoiceDetails. The list, the selected card and a flags byte pass
 * through a Bundle before the sheet is built from it, and the activity receives the selection. A
 * failed response does nothing.
 */
package app.billing.flow;

import android.os.Bundle;

import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;

import java.util.ArrayList;
import java.util.List;

import app.billing3.InvoiceDetails;
import app.billing3.PaymentCard;
import app.service.ResponseCallback;
import wallet.WalletSheet;

import app.service.ApiResponse;

public final class WalletSheetCallback implements ResponseCallback {
    public final AutoPayActivity activity;

    public WalletSheetCallback(AutoPayActivity autoPayActivity) {
        this.activity = autoPayActivity;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        int i = AutoPayActivity.NO_FLAG;
        AutoPayActivity autoPayActivity = this.activity;
        autoPayActivity.getClass();
        if (apiResponse.isSuccessful()) {
            Bundle bundle = new Bundle();
            // The list comes from the view model, not from the response, and is copied into an
            // ArrayList for the bundle.
            List list = ((AccountFormViewModel) autoPayActivity.viewModel).accounts;
            bundle.putParcelableArrayList("KEY_LIST", new ArrayList(list));
            AccountFormViewModel viewModel = (AccountFormViewModel) autoPayActivity.viewModel;
            PaymentCard paymentCard = null;
            // With no saved account number, nothing is preselected.
            if (viewModel.paymentInfo.accountNumber != null) {
                paymentCard = new PaymentCard();
                InvoiceDetails invoiceDetails = viewModel.paymentInfo;
                paymentCard.accountNumber = invoiceDetails.accountNumber;
                paymentCard.routingNumber = invoiceDetails.routingNumber;
                paymentCard.bankName = invoiceDetails.bankName;
                String str = invoiceDetails.accountType;
                // getClass() forces a null check, so a null account type throws here.
                str.getClass();
                // map the bank account type to the wallet's type code
                if (str.equals("saving")) {
                    paymentCard.bankType = 4;
                } else if (str.equals("checking")) {
                    paymentCard.bankType = 3;
                } else {
                    // Matching is exact and case-sensitive; any value other than saving or
                    // checking gets code 11.
                    paymentCard.bankType = 11;
                }
            }
            bundle.putParcelable("KEY_SELECTED_ITEM", paymentCard);
            bundle.putByte("KEY_FLAGS", (byte) 2);
            // Values are read back from the bundle with fallbacks: a missing list becomes an empty
            // one and a missing flags byte becomes 0, though both were just set.
            ArrayList parcelableArrayList = bundle.getParcelableArrayList("KEY_LIST");
            ArrayList items = parcelableArrayList == null ? new ArrayList() : parcelableArrayList;
            PaymentCard selectedItem = (PaymentCard) bundle.getParcelable("KEY_SELECTED_ITEM");
            byte flags = bundle.getByte("KEY_FLAGS", (byte) 0);
            WalletSheet walletSheet = new WalletSheet(items, selectedItem, flags);
            // Selections from the sheet go to the activity.
            walletSheet.selectionListener = autoPayActivity;
            walletSheet.show(autoPayActivity.getSupportFragmentManager(), "wallet_sheet");
        }
    }
}
