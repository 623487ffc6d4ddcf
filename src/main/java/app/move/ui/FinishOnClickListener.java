package app.move.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.draratix.mobile.ui.unauthenticated.moving.move_service.AccountSelectionFragment;

import checks.Checks;

/**
 * Negative button of the account-not-found dialog. It ends the hosting activity.
 */
public final class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final AccountSelectionFragment fragment;

    public FinishOnClickListener(AccountSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        AccountSelectionFragment fragment = this.fragment;
        Checks.notNullParameter("this$0", fragment);
        // A detached fragment has no activity, so the click does nothing.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
