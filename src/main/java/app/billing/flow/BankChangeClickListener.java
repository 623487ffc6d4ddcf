/*
 * Handles two taps. Kind 0 opens the bank-change screen for an AutoPayActivity and passes the view
 * model's account details. Any other kind sends an OutageFragment's host to alert preferences with
 * outage notification enrollment switched on.
 */
package app.billing.flow;

import android.content.Intent;
import android.view.View;

import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.billing.autopay.AutoPayChangeBankActivity;
import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;

import app.listeners.OutageFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BankChangeClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public BankChangeClickListener(int kind, Object t) {
        this.kind = kind;
        this.target = t;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                int i = AutoPayActivity.NO_FLAG;
                AutoPayActivity activity = (AutoPayActivity) target;
                // getClass() here only forces a null check on the target.
                activity.getClass();
                Intent intent = new Intent(activity, AutoPayChangeBankActivity.class);
                intent.putExtra("argAccountDetails", ((AccountFormViewModel) activity.viewModel).user);
                // Request code 757 lets the activity recognize the bank-change result.
                activity.startActivityForResult(intent, 757);
                break;
            default:
                OutageFragment outageFragment = (OutageFragment) target;
                Intrinsics.checkNotNullParameter(outageFragment, "this$0");
                Intent intent2 = new Intent(outageFragment.requireActivity(), AlertPreferencesActivity.class);
                intent2.putExtra("enrollOutageNotifications", true);
                outageFragment.startActivity(intent2);
        }
    }
}
