/*
 * One click listener shared by three screens, with the branch chosen by kind. Kind 0 sets the
 * new-payment activity to processing. Kind 1 opens the validate-account info modal. Any other kind
 * navigates from new address to validate account, like the default branch of
 * PaymentNavClickListener.
 */
package app.payment;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.draratix.mobile.ui.more.moving.move_service.NewAddressFragment;
import com.draratix.mobile.ui.unauthenticated.registration.ValidateAccountFragment;

public final class PaymentRetryClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Cast to the type the chosen branch expects; a mismatch throws ClassCastException on click.
     */
    public final Object source;

    public PaymentRetryClickListener(int kind, Object src) {
        this.kind = kind;
        this.source = src;
    }

    @Override
    public final void onClick(View view) {

        Object instance;
        switch(kind) {
            case 0: {
                instance = this.source;
                NewPaymentActivity activity = (NewPaymentActivity) instance;
                // Passes true, the opposite of PaymentSubmitClickListener, which passes false.
                activity.setProcessing(true);
            } return;
            case 1: {
                instance = this.source;
                ValidateAccountFragment fragment = (ValidateAccountFragment) instance;
                fragment.showInfoModal();
            } return;
            default: {
                instance = this.source;
                NewAddressFragment fragment = (NewAddressFragment) instance;
                NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_newAddressFragment_to_validateAccountFragment, null);
            } return;
        }
    }
}
