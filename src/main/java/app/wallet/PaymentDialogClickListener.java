package app.wallet;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;

// Define a final class to handle click events on the payment dialog button
public final class PaymentDialogClickListener implements DialogInterface.OnClickListener {
    // Field to hold the reference to the fragment showing the dialog
    public final BillingFragment fragment;

    // Constructor to initialize the fragment field
    public PaymentDialogClickListener(BillingFragment fragment) {
        this.fragment = fragment;
    }

    // Method to handle the click event
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Get the fragment from the field
        Fragment owner = fragment;

        // Create an Intent to open the NewPaymentActivity
        Intent intent = new Intent(owner.requireActivity(), NewPaymentActivity.class);

        // Add extras to the Intent to indicate the storm mode
        intent.putExtra("isStormMode", true);
        // Both spellings of the flag are set; the two keys are separate extras.
        intent.putExtra("is_storm_mode", true);

        // The intent targets owner.requireActivity(); if that is null the intent has no context to start from.
        owner.startActivity(intent);
    }
}
