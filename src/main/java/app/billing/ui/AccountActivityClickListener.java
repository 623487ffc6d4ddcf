/*
 * Handles clicks for three screens, chosen by type: 0 asks for confirmation before cancelling a
 * pending payment, 1 opens the payment screen's wallet sheet with false, and any other value opens
 * alert settings. The owner must be the activity class that matches its type.
 */
package app.billing.ui;

import android.app.AlertDialog;
import android.view.View;

import app.account.BaseActivity;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.history.AccountActivityDetailsActivity;
import com.draratix.mobile.ui.billing.payment.PaymentActivity;
import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The same class serves several screens. Code that creates it must pair each type with the
 * matching owner, or the cast in onClick throws ClassCastException.
 */
public final class AccountActivityClickListener implements View.OnClickListener {

  public final int type;
  public final BaseActivity owner;

  public AccountActivityClickListener(BaseActivity owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      // Type 0 only builds the dialog. The cancel request runs later, through
      // ConfirmDialogClickListener, and only when the positive button is tapped.
      case 0: {
        int i = AccountActivityDetailsActivity.DEFAULT_STATE;
        AccountActivityDetailsActivity accountActivityDetailsActivity = (AccountActivityDetailsActivity) owner;
        Intrinsics.checkNotNullParameter(accountActivityDetailsActivity, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(accountActivityDetailsActivity);
        builder.setTitle(accountActivityDetailsActivity.getString(R.string.cancel_pending_payment_dialog_header));
        builder.setMessage(accountActivityDetailsActivity.getString(R.string.cancel_pending_payment_dialog_message));
        builder.setPositiveButton(accountActivityDetailsActivity.getString(R.string.cancel_pending_payment_confirm_button_lbl), new ConfirmDialogClickListener(accountActivityDetailsActivity));
        // A null listener means the negative button just closes the dialog and nothing is sent.
        builder.setNegativeButton(accountActivityDetailsActivity.getString(R.string.action_cancel), null);
        // Because the dialog is not cancelable, back or an outside tap cannot close it, so the
        // user must choose one of the two buttons.
        builder.setCancelable(false);
        builder.show();
        return;
      }
      case 1: {
        PaymentActivity paymentActivity = (PaymentActivity) owner;
        int i = PaymentActivity.DEFAULT_CODE;
        // Passing false here is the counterpart of SecondaryAction type 1, which calls the same
        // sheet with true.
        paymentActivity.showSaveWalletSheet(false);
        return;
      }
      default:
        ((AlertPreferencesActivity) owner).openSettingsClick(view);
        return;
    }
  }
}
