/*
 * Opens the past-activity list from the account activity screen and waits for a result. It passes
 * the account number and billing history, then tracks whether a header or a row was tapped.
 */
package app.billing.ui;

import android.content.Intent;
import android.view.View;

import app.binding.TrackingEvents;
import app.tracking.EventTracker;

import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import com.draratix.mobile.ui.billing.history.AccountMoreActivityActivity;

public final class SortOption implements View.OnClickListener {

  public final AccountActivityActivity activity;

  public SortOption(AccountActivityActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int i = AccountActivityActivity.NO_ID;
    AccountActivityActivity accountActivityActivity = activity;
    accountActivityActivity.getClass();
    Intent intent = new Intent(accountActivityActivity, AccountMoreActivityActivity.class);
    intent.putExtra("com.draratix.mobile.activity.ACCOUNT_NUMBER", accountActivityActivity.viewModel.authenticationService.getAccountNumber());
    // False selects past items. FilterOption type 0 opens the same screen with true for upcoming
    // items.
    intent.putExtra("com.draratix.mobile.activity.IS_FUTURES", false);
    intent.putExtra("com.draratix.mobile.activity.BILLING_HISTORY", accountActivityActivity.viewModel.getBillingHistory2());
    // Request code 193 is shared with FilterOption type 0, so result handling treats both lists
    // the same way.
    accountActivityActivity.startActivityForResult(intent, 193);
    // The view's tag decides between the header event and the row event, so one listener instance
    // can serve both views.
    EventTracker.track(TrackingEvents.INSTANCE,
        view.getTag() == "HEADER" ? TrackingEvents.HistoryEvent.history_view_more_past_header
            : TrackingEvents.HistoryEvent.history_view_more_past_row);
  }
}
