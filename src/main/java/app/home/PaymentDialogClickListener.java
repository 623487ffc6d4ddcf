/*
 * Positive-button handler of the fragment's payment dialog: whatever button index arrives, it
 * opens the new-payment screen under request code 412, which HomeFragment.onActivityResult
 * handles.
 */
package app.home;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;

public final class PaymentDialogClickListener implements DialogInterface.OnClickListener {
	public final HomeFragment fragment;
	public PaymentDialogClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	} @Override public final void onClick(DialogInterface dialogInterface, int which) {
		HomeFragment fragment = this.fragment;
		fragment.startActivityForResult(new Intent(fragment.requireActivity(), NewPaymentActivity.class), 412, null);
	}
}
