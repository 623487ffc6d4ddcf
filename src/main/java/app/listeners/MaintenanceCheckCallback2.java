package app.listeners;

import app.billing3.Account2;
import app.billing3.Settings2;

import app.service.ResponseCallback;

import app.service.ApiResponse;

/**
 * Checks settings before loading the account's outage status. FULL_MAINTENANCE takes precedence over
 * MAINTENANCE. Only when neither flag is set is the status loaded (AccountViewModel.loadStatus).
 */
public final class MaintenanceCheckCallback2 implements ResponseCallback {
    public final Account2 accountInfo;
    public final AccountViewModel viewModel;

    public MaintenanceCheckCallback2(AccountViewModel accountViewModel, Account2 account2) {
        this.viewModel = accountViewModel;
        this.accountInfo = account2;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        AccountViewModel accountViewModel = this.viewModel;
        accountViewModel.getClass();
        Settings2 settings2 = (Settings2) apiResponse.data;
        // A null settings object skips both maintenance states and goes straight to the status.
        if (settings2 != null && settings2.notifications) {
            accountViewModel.setLoading(false);
            accountViewModel.setViewState(AccountViewModel.ViewState.FULL_MAINTENANCE);
        } else if (settings2 != null && settings2.autoPay) {
            accountViewModel.setLoading(false);
            accountViewModel.setViewState(AccountViewModel.ViewState.MAINTENANCE);
            accountViewModel.notifyFieldChanged(509);
        } else {
            accountViewModel.loadStatus(this.accountInfo);
        }
    }
}
