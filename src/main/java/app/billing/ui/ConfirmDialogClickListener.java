/*
 * Runs when the user confirms cancelling a pending payment. It shows the full-screen loader, then
 * sends a cancel request built from the view model's account number, payment id and formatted
 * amount. The response goes through a dispatcher to a listener bound to the same activity.
 */
package app.billing.ui;

import android.content.DialogInterface;

import com.draratix.mobile.ui.billing.history.AccountActivityDetailsActivity;

import dialog.LoadingDialog;
import app.messaging2.OutageNonserviceClickListener;
import K5.ResponseDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

  public final AccountActivityDetailsActivity activity;

  public ConfirmDialogClickListener(AccountActivityDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    int i2 = AccountActivityDetailsActivity.DEFAULT_STATE;
    AccountActivityDetailsActivity accountActivityDetailsActivity = activity;
    Intrinsics.checkNotNullParameter(accountActivityDetailsActivity, "this$0");
    LoadingDialog loadingDialog = accountActivityDetailsActivity.getTracker();
    // The activity's loader must already be created. If it is null, the else branch throws an
    // uninitialized-property exception naming mFullScreenLoader, and no request is sent.
    if (loadingDialog != null) {
      loadingDialog.show();
      BillingDetailViewModel viewModel = accountActivityDetailsActivity.viewModel;
      OutageNonserviceClickListener listener = new OutageNonserviceClickListener(1, accountActivityDetailsActivity);
      viewModel.getClass();
      String accountNumber = viewModel.accountNumber;
      // A missing account number is sent as "0" and not as null.
      String accountNumberOrDefault = accountNumber == null ? "0" : accountNumber;
      String paymentId = viewModel.getPaymentDetails().paymentId;
      // The payment id must be non-null, or this check throws before the request is sent.
      Intrinsics.checkNotNullExpressionValue(paymentId, "getPaymentId(...)");
      double amount = viewModel.getPaymentDetails().amount;
      String formatted = viewModel.currencyFormat.format(amount);
      // If the currency formatter returns null, the literal "$0.00" is sent. The amount is sent as
      // display text, not as a number.
      String formattedAmount = formatted == null ? "$0.00" : formatted;
      ResponseDispatcher dispatcher = new ResponseDispatcher(1, listener);
      viewModel.paymentService.cancelPayment(accountNumberOrDefault, paymentId, formattedAmount, dispatcher);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("mFullScreenLoader");
      throw null;
    }
  }
}
