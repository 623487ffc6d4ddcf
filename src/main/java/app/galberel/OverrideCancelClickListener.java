/*
 * Handles a click in the cancel-override dialog. If the screen's view model holds a scheduled
 * override, it shows a loading dialog and asks the subscription service to cancel it. The reply
 * goes to CancelOverrideListener, which dismisses that dialog.
 */
package app.galberel;

import analytics.Analytics;

import android.content.DialogInterface;

import com.draratix.mobile.ui.usage.galberel.OverrideActivity;

import app.billing3.Account2;

import dialog.LoadingDialog;

public final class OverrideCancelClickListener implements DialogInterface.OnClickListener {
    public final OverrideActivity activity;

    public OverrideCancelClickListener(OverrideActivity overrideActivity) {
        this.activity = overrideActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int resultCode = OverrideActivity.resultCode;
        OverrideActivity activity = this.activity;
        OverrideViewModel viewModel = (OverrideViewModel) activity.viewModel;
        // With no scheduled override the click does nothing, and which button was pressed is never
        // checked.
        if (viewModel.scheduledOverride != null) {
            LoadingDialog progressDialog = new LoadingDialog(activity);
            Analytics.logEvent("CancelOverride");
            progressDialog.show();
            Account2 bill2Dto = viewModel.thermostat;
            String accountName = bill2Dto.name;
            CancelOverrideListener listener = new CancelOverrideListener(viewModel, progressDialog, activity);
            // The request is keyed by the account name, the account's premise number and the view
            // model's device ID.
            viewModel.service.cancelOverride(accountName, bill2Dto.getPremiseNumber(), viewModel.deviceId, listener);
        }
    }
}
