/*
 * Dialog button listener whose action is picked by kind, with target cast to the matching host.
 * Kind 0 closes the identity verification screen's activity, kind 1 starts a payment amount update
 * from the payment screen, and any other kind opens a secure-site web page from the home screen.
 * If the target's type does not match the kind, the click fails with a ClassCastException.
 */
package app.move.ui;

import app.home.HomeFragment;
import app.payment.PaymentModel;
import app.config.service.Brand;
import app.config.service.NoticeType;
import app.config.service.ServiceConfig;
import app.config.service.ServiceEnvironment;
import app.base.Environments;
import accessibility.AccessibilityProvider;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.draratix.mobile.ui.billing.payment.PaymentActivity;
import com.draratix.mobile.ui.unauthenticated.moving.move_service.MoveUnauthenticatedIdentityVerifyFragment;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public final class DialogActionHandler implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                Fragment fragment = (MoveUnauthenticatedIdentityVerifyFragment) target;
                // getActivity returns null once the fragment is detached, and in that case finish
                // is skipped.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 1: {
                PaymentActivity activity = (PaymentActivity) target;
                // The loading dialog is shown first, and the AccessibilityProvider built with kind
                // 1 and this activity is handed to updatePaymentAmount as its callback.
                activity.loadingDialog.show();
                PaymentModel viewModel = (PaymentModel) activity.viewModel;
                AccessibilityProvider callback = new AccessibilityProvider(1, activity);
                // The amount is formatted as US currency, so 12.5 becomes $12.50, and is then sent
                // together with the account id and the existing payment's id.
                String amount = NumberFormat.getCurrencyInstance(Locale.US).format(viewModel.transaction.amount);
                String accountNumber = viewModel.accountDetails.account.accountId;
                String reference = viewModel.existingPayment.id;
                viewModel.preferences.updatePaymentAmount(accountNumber, reference, amount, callback);
                return;
            }
            default: {
                Fragment fragment = (HomeFragment) target;
                Object[] args = new Object[1];
                Brand brand = Environments.OPCO;
                List<NoticeType> noticeTypes = ServiceConfig.noticeTypes;
                ServiceEnvironment environment = ServiceEnvironment.DEV;
                // Host of the secure site for the current operating company
                args[0] = "secure." + brand.domain + ".com";
                // The host string is the single format argument of the string resource, and the
                // formatted result is the URL opened in the VIEW intent.
                String url = fragment.getString(2132019173, args);
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            }
        }
    }
}
