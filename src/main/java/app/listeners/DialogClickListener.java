/*
 * Click handler for two screens, chosen by the kind given at construction. Kind 0 opens an info
 * dialog about the estimated restoration time over an outage fragment. Any other kind closes a
 * registration confirmation activity. The target must have the type that matches its kind, or the
 * cast in onClick fails.
 */
package app.listeners;

import android.view.View;

import app.tordalor.InfoDialogFragment;
import app.util.ParameterChecks;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.unauthenticated.registration.RegistrationConfirmationActivity;

public final class DialogClickListener implements View.OnClickListener {
    // 0: ETR info dialog on an outage fragment, otherwise: closes a RegistrationConfirmationActivity
    public final int kind;
    public final Object target;

    public DialogClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The cast on the target depends on kind, so a listener built with kind 0 and an activity
     * target fails on click.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseOutageFragment this$0 = (BaseOutageFragment) this.target;
                ParameterChecks.requireParameter("this$0", this$0);
                // The dialog is attached to the parent fragment manager under the tag
                // "etrDialogFragment".
                new InfoDialogFragment(this$0.requireContext(), R.string.outage_etr_info_body, Integer.valueOf(R.string.outage_etr_info_title), null, null, false, null, null).show(this$0.getParentFragmentManager(), "etrDialogFragment");
                return;
            default:
                int i = RegistrationConfirmationActivity.NONE_INDEX;
                ((RegistrationConfirmationActivity) this.target).finish();
                return;
        }
    }
}
