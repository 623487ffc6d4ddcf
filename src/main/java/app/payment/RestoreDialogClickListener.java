/*
 * Handles a click by kind on a BaseActivity. Kind 0 asks a PaymentActivity user to confirm
 * cancelling a payment change, kind 1 restores a HomeEditActivity's items to the defaults and
 * records the restore, and any other kind delegates to
 * AlertPreferencesActivity.onAppointmentsHeaderClicked. The activity must be the type the kind
 * expects.
 */
package app.payment;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.account.BaseActivity;
import app.analytics.AnalyticsTracker;
import app.binding.AnalyticsConstants2;
import app.home.ActionDispatcher;
import app.move.ui.DialogActionHandler;
import app.util.BadgeViewModel;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.payment.PaymentActivity;
import com.draratix.mobile.ui.home.edit.HomeEditActivity;
import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;

import java.util.ArrayList;
import java.util.Arrays;

public final class RestoreDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public RestoreDialogClickListener(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        BaseActivity object = this.activity;
        switch (kind) {
            case 0:
                Context context = (PaymentActivity) object;
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.modify_payment_cancel_title));
                builder.setMessage(context.getString(R.string.modify_payment_cancel_message));
                // Only the positive button acts, through a DialogActionHandler given code 1 and
                // the activity.
                builder.setPositiveButton(context.getString(R.string.usage_dialog_yes), new DialogActionHandler(1, context));
                // A null listener leaves the negative button to just close the dialog.
                builder.setNegativeButton(context.getString(R.string.usage_dialog_no), null);
                // Back presses and outside touches cannot dismiss it, so the user must pick yes or
                // no.
                builder.setCancelable(false);
                builder.show();
                break;
            case 1:
                BadgeViewModel badgeViewModel = (BadgeViewModel) ((HomeEditActivity) object).viewModel;
                // Copying into an ArrayList gives a resizable list; Arrays.asList alone is
                // fixed-size.
                badgeViewModel.items = new ArrayList<>(Arrays.asList(ActionDispatcher.defaultItems()));
                badgeViewModel.refresh();
                // The restore event is tracked after the list is refreshed.
                AnalyticsTracker.trackEvent(AnalyticsConstants2.INSTANCE, AnalyticsConstants2.Event.personalize_restore);
                break;
            default:
                ((AlertPreferencesActivity) object).onAppointmentsHeaderClicked(view);
        }
    }
}
