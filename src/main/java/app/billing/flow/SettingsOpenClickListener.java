/*
 * Kind 0 opens AutoPay settings for an AutoPayActivity, passing the view model's payment info with
 * request code 756. Any other kind retries loading in an OutageFragment and then hides its prompt.
 */
package app.billing.flow;

import android.content.Intent;
import android.view.View;

import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.billing.autopay.AutoPaySettingsActivity;

import app.listeners.AccountViewModel;
import app.listeners.OutageFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsOpenClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SettingsOpenClickListener(int i, Object t) {
        this.kind = i;
        this.target = t;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                int i = AutoPayActivity.NO_FLAG;
                AutoPayActivity activity = (AutoPayActivity) target;
                activity.getClass();
                Intent intent = new Intent(activity, AutoPaySettingsActivity.class);
                // The extra auto_pay_info carries the InvoiceDetails that the settings screen
                // edits.
                intent.putExtra("auto_pay_info", ((AccountFormViewModel) activity.viewModel).paymentInfo);
                activity.startActivityForResult(intent, 756);
                break;
            default:
                final OutageFragment outageFragment = (OutageFragment) target;
                // Here the view model is cast and used without a null check, so it must already be
                // set.
                Intrinsics.checkNotNullParameter(outageFragment, "this$0");
                ((AccountViewModel) outageFragment.viewModel).retry();
                ((AccountViewModel) outageFragment.viewModel).setShowing(false);
        }
    }
}
