/*
 * Handles clicks for three screens, chosen by type. Type 0 starts auto pay from the account
 * activity screen when the account is eligible. Type 1 opens the payment screen's wallet sheet
 * with true. Any other type shows the alert preferences bill-threshold tooltip.
 */
package app.billing.ui;

import android.content.Intent;
import android.view.View;

import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import com.draratix.mobile.ui.billing.payment.PaymentActivity;
import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;

import app.account.BaseActivity;
import app.billing3.Account2;

public final class SecondaryAction implements View.OnClickListener {

  public final int type;
  public final BaseActivity owner;

  public SecondaryAction(BaseActivity owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0: {
        int i = AccountActivityActivity.NO_ID;
        AccountActivityActivity accountActivityActivity = (AccountActivityActivity) owner;
        // If the account is not eligible, the click does nothing at all, with no message.
        if (accountActivityActivity.viewModel.isAutoPayEligible()) {
          // The flag is set before the launch so the view model can tell that auto pay was started
          // from here. Unlike AutoPayOrUpdatesClickListener, this launch does not wait for a
          // result.
          accountActivityActivity.viewModel.autoPayStarted = true;
          Intent intent = new Intent(accountActivityActivity, AutoPayActivity.class);
          Account2 data = accountActivityActivity.viewModel.accountService.f();
          // A null account still gets the extra, with a null value.
          intent.putExtra("argAccountDetails", data != null ? data.utility : null);
          accountActivityActivity.startActivity(intent);
        }
        return;
      }
      case 1: {
        PaymentActivity paymentActivity = (PaymentActivity) owner;
        int i = PaymentActivity.DEFAULT_CODE;
        paymentActivity.showSaveWalletSheet(true);
        return;
      }
      default:
        ((AlertPreferencesActivity) owner).onBillThresholdTooltipClicked(view);
        return;
    }
  }
}
