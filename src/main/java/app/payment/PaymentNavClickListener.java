/*
 * One click listener shared by three screens, with the branch chosen by kind. Kind 0 goes back in
 * the new-payment flow. Kind 1 leaves the maintenance screen for an external view of the guest
 * menu. Any other kind moves from the new-address step to account validation. source must match
 * the type the branch casts to.
 */
package app.payment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.billing.nav.Screen;
import androidx.navigation.fragment.NavHostFragment;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.draratix.mobile.ui.common.maintenance.MaintenanceActivity;
import com.draratix.mobile.ui.more.moving.move_service.NewAddressFragment;

public final class PaymentNavClickListener implements View.OnClickListener {

    public final int kind;
    public final Object source;

    public PaymentNavClickListener(int kind, Object src) {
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
                activity.goBack();
            } return;

            case 1: {

                instance = this.source;

                MaintenanceActivity activity = (MaintenanceActivity) instance;

                // Throws NullPointerException at once if source is null.
                activity.getClass();
                // The URI is the app's configured base URL plus "/" plus the simple class name of
                // Screen.GuestMenu, so it ends in "/GuestMenu".
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(DraratixMobileApplication.Companion.getEuappUrl()
                                + "/" + Screen.GuestMenu.class.getSimpleName())));
                // Finishing removes the maintenance screen, so pressing back does not return to
                // it.
                activity.finish();
            } return;

            default: {
                instance = this.source;
                NewAddressFragment fragment = (NewAddressFragment) instance;
                // Uses the fragment's own navigation controller to follow the action from new
                // address to validate account, with no arguments.
                NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_newAddressFragment_to_validateAccountFragment, null);
            } return;
        }
    }
}
