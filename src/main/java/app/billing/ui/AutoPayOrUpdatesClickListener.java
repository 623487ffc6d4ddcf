/*
 * Sends a click to one of two screens, chosen by type. Type 0 starts auto pay from the account
 * activity screen and waits for a result. Any other type opens the updates list from the security
 * settings fragment and carries over the host activity's storm-mode flag.
 */
package app.billing.ui;

import android.content.Intent;
import android.view.View;

import app.billing3.Account2;
import app.model.SecuritySettingsFragment;

import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import com.draratix.mobile.ui.more.updates.UpdatesListActivity;

public final class AutoPayOrUpdatesClickListener implements View.OnClickListener {

  public final int type;
  public final Object target;

  public AutoPayOrUpdatesClickListener(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0: {
        int i = AccountActivityActivity.NO_ID;
        AccountActivityActivity accountActivityActivity = (AccountActivityActivity) target;
        accountActivityActivity.getClass();
        Intent intent = new Intent(accountActivityActivity, AutoPayActivity.class);
        // If the account service returns null, the extra is still put, with a null value, so
        // AutoPayActivity must cope with a missing utility.
        Account2 data = accountActivityActivity.viewModel.accountService.f();
        intent.putExtra("argAccountDetails", data != null ? data.utility : null);
        // Request code 755 is what the account activity screen must match in its result handling
        // to react when auto pay finishes.
        accountActivityActivity.startActivityForResult(intent, 755);
        return;
      }
      default: {
        SecuritySettingsFragment securitySettingsFragment = (SecuritySettingsFragment) target;
        securitySettingsFragment.getClass();
        // The flag is read from the host activity's launch intent and defaults to false when
        // absent. requireContext and requireActivity throw if the fragment is not attached.
        securitySettingsFragment.startActivity(new Intent(securitySettingsFragment.requireContext(), UpdatesListActivity.class).putExtra("isStormMode", securitySettingsFragment.requireActivity().getIntent().getBooleanExtra("isStormMode", false)));
        return;
      }
    }
  }
}
