/*
 * Handles clicks for three screens, chosen by type. Type 0 opens the upcoming-activity list from
 * the account activity screen. Type 1 opens a widget screen from the PESC screen. Any other type
 * opens default-account settings from the security settings fragment.
 */
package app.billing.ui;

import android.content.Intent;
import android.view.View;

import app.binding.TrackingEvents;
import app.model.SecuritySettingsFragment;
import app.tracking.EventTracker;

import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import com.draratix.mobile.ui.billing.history.AccountMoreActivityActivity;
import com.draratix.mobile.ui.more.default_account.DefaultAccountActivity;
import com.draratix.mobile.ui.usage.opower.OpowerWidgetActivity;
import com.draratix.mobile.ui.usage.pesc.PESCActivity;

import opower.OpowerWidgetType;

import kotlin.jvm.internal.Intrinsics;

public final class FilterOption implements View.OnClickListener {

  public final int type;
  public final Object target;

  public FilterOption(int type, Object target) {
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
        // This matches SortOption's intent except that IS_FUTURES is true, so the same list screen
        // shows upcoming items instead of past ones.
        Intent intent = new Intent(accountActivityActivity, AccountMoreActivityActivity.class);
        intent.putExtra("com.draratix.mobile.activity.ACCOUNT_NUMBER", accountActivityActivity.viewModel.authenticationService.getAccountNumber());
        intent.putExtra("com.draratix.mobile.activity.IS_FUTURES", true);
        // The whole billing history goes as an extra, so the list screen does not need to fetch it
        // again.
        intent.putExtra("com.draratix.mobile.activity.BILLING_HISTORY", accountActivityActivity.viewModel.getBillingHistory2());
        // Request code 193 is shared with SortOption. The caller's result handling cannot tell
        // whether the upcoming list or the past list returned.
        accountActivityActivity.startActivityForResult(intent, 193);
        // The event is tracked after the activity is launched, and only for the upcoming header.
        EventTracker.track(TrackingEvents.INSTANCE, TrackingEvents.HistoryEvent.history_view_more_upcoming_header);
        return;
      }
      case 1:
        int i = PESCActivity.NO_ID;
        PESCActivity tmp = (PESCActivity) target;
        Intrinsics.checkNotNullParameter(tmp, "this$0");
        Intent intent2 = new Intent(tmp, OpowerWidgetActivity.class);
        // The widget type extra decides which widget OpowerWidgetActivity shows. Here it is always
        // the PESC one.
        intent2.putExtra("com.draratix.mobile.OpowerWidgetName", OpowerWidgetType.PESC);
        tmp.startActivity(intent2);
        return;
      default: {
        SecuritySettingsFragment securitySettingsFragment = (SecuritySettingsFragment) target;
        securitySettingsFragment.getClass();
        // The storm-mode flag comes from the host activity's intent and defaults to false, as in
        // AutoPayOrUpdatesClickListener's updates path.
        securitySettingsFragment.startActivity(new Intent(securitySettingsFragment.requireActivity(), DefaultAccountActivity.class).putExtra("isStormMode", securitySettingsFragment.requireActivity().getIntent().getBooleanExtra("isStormMode", false)));
        return;
      }
    }
  }
}
