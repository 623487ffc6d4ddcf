/*
 * Handles a click by kind: kind 0 flips whether the payment details are expanded on a
 * NewPaymentActivity's PaymentState2, and any other kind opens EditAccountNicknameActivity from a
 * SecuritySettingsFragment. The target is cast to the type the branch expects.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.account.BaseActivity2;
import app.model.SecuritySettingsFragment;

import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.draratix.mobile.ui.more.account_nickname.EditAccountNicknameActivity;

public final class NicknameClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NicknameClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                BaseActivity2 activity = (NewPaymentActivity) obj;
                PaymentState2 paymentState = (PaymentState2) activity.viewModel;
                // A missing view model turns the click into a no-op.
                if (paymentState != null) {
                    boolean expanded = paymentState.detailsExpanded;
                    paymentState.detailsExpanded = !expanded;
                    // Observers of field 331 are told after the flag flips, e.g. false becomes
                    // true on the first click and back to false on the second.
                    paymentState.notifyFieldChanged(331);
                    return;
                }
                return;
            default:
                Fragment fragment = (SecuritySettingsFragment) obj;
                // The host activity's isStormMode extra, false when absent, is copied into the new
                // Intent.
                fragment.startActivity(new Intent(fragment.requireActivity(), EditAccountNicknameActivity.class).putExtra("isStormMode", fragment.requireActivity().getIntent().getBooleanExtra("isStormMode", false)));
                return;
        }
    }
}
