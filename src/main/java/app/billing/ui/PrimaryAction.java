/*
 * Opens a modal explaining a recurring-payment start when the account activity screen's view model
 * reports eligibility. Otherwise the click does nothing.
 */
package app.billing.ui;

import android.content.Intent;
import android.view.View;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import com.draratix.mobile.ui.common.ModalActivity;

public final class PrimaryAction implements View.OnClickListener {

  public final AccountActivityActivity activity;

  public PrimaryAction(AccountActivityActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int i = AccountActivityActivity.NO_ID;
    AccountActivityActivity accountActivityActivity = activity;
    if (accountActivityActivity.viewModel.isBgeEligible()) {
      Intent intent = new Intent(accountActivityActivity, ModalActivity.class);
      // ModalActivity gets the layout to inflate through this extra, so this click fixes which
      // modal content is shown.
      intent.putExtra("layoutId", R.layout.modal_recurring_bge_start);
      accountActivityActivity.startActivity(intent);
    }
  }
}
