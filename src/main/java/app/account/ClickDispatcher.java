/*
 * Serves as one click listener shared by several screens. The type chosen at construction selects
 * the action, and the target must be of the class that branch casts it to. Type 2 handles the bill
 * action on a BillingViewModel: it opens the account-activity screen for one bill state. For other
 * states it shows a pending-payment modal, an autopay dialog, or hands navigation to the view
 * model's navigator.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import billing.BillingViewModel;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import com.draratix.mobile.ui.billing.payment.PaymentActivity;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.common.ModalActivity;
import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;
import com.draratix.mobile.ui.storm.billing.StormPayBillActivity;

import compat.CompatActivity;

import app.tordalor.AlertDialogFragment;

import app.home.ActionDispatcher;
import app.home.HomeFragment;

import app.payment.PaymentModel;

import app.service.StringResolver;

import app.billing3.AccountDetails;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Types 0 to 3 have their own branches and every other value takes the default branch; a
     * target of the wrong class fails with ClassCastException at the cast.
     */
    public final int type;
    public final Object target;

    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((BaseActivity) target).onStickyCTAClick(view);
                break;
            case 1:
                ((PaymentModel) ((PaymentActivity) target).viewModel).selectStep(1);
                break;
            case 2: {
                BillingViewModel viewModel = (BillingViewModel) target;
                // Clicks whose view context is neither of these two activities do nothing.
                if (view.getContext() instanceof MainActivity || view.getContext() instanceof StormPayBillActivity) {
                    // When billState's ordinal is 7 the click opens AccountActivityActivity; every
                    // other state goes through the checks below.
                    if (viewModel.billState.ordinal() != 7) {
                        AccountDetails details = viewModel.getAccountDetails();
                        StringResolver strings = viewModel.strings;
                        // The checks run in order: a payment restriction wins over autopay
                        // enrollment, which wins over navigation. For example, an account that is
                        // both restricted and enrolled gets the modal.
                        if (details != null && details.paymentRestricted) {
                            Intent intent = new Intent(view.getContext(), ModalActivity.class);
                            intent.putExtra("modalTitle", strings.getString(R.string.bill_pending_payment_modal_title));
                            intent.putExtra("layoutId", 2131558640);
                            view.getContext().startActivity(intent);
                        } else if (viewModel.autoPayEnrolled) {
                            // The dialog is shown on the context's support fragment manager, so
                            // the context must be a CompatActivity.
                            AlertDialogFragment.newInstance(strings.getString(2132017820), strings.getString(2132017819))
                                    .show(((CompatActivity) view.getContext()).getSupportFragmentManager(),
                                    "storm_autopay_dialog");
                        } else {
                            ActionDispatcher.ActionListener navigator = viewModel.navigator;
                            // With no navigator attached, the click has no effect.
                            if (navigator != null) {
                                navigator.onAction(ActionDispatcher.ActionType.Bill, null);
                            }
                        }
                    } else {
                        Intent intent = new Intent(view.getContext(), AccountActivityActivity.class);
                        view.getContext().startActivity(intent);
                    }
                }
                break;
            }
            case 3:
                ((HomeFragment) target).refresh(true);
                break;
            default:
                ((AlertPreferencesActivity) target).onUsageHeaderClicked(view);
        }
    }

}
