/*
 * Routes the result of an account request into AccountViewModel state. Without an error it copies
 * the selected account's number. With an error, the code, compared ignoring case, picks a view
 * state. Codes outside the three fixed groups change anything only when this callback's account
 * has the same name as the account currently selected in the service, so a late response for a
 * previously chosen account cannot overwrite the current screen.
 */
package app.listeners;

import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;

import app.billing3.Account2;

import app.binding.ServiceErrorMessages;

import app.service.MoveServiceApi;
import app.service.ResponseCallback;

import app.service.ApiResponse;

public final class AccountErrorCallback implements ResponseCallback {
    public final Account2 accountInfo;
    public final AccountViewModel viewModel;

    public AccountErrorCallback(AccountViewModel accountViewModel, Account2 account2) {
        this.viewModel = accountViewModel;
        this.accountInfo = account2;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        AccountViewModel accountViewModel = this.viewModel;
        // Calling getClass on the field throws NullPointerException when the view model is null,
        // before any state is touched.
        accountViewModel.getClass();
        ServiceError serviceError = (ServiceError) apiResponse.error;
        MoveServiceApi moveServiceApi = accountViewModel.serviceApi;
        // With no error, the number comes from the service's selected account, not from the
        // account this callback was created with.
        if (serviceError == null) {
            accountViewModel.setAccountNumber(moveServiceApi.getSelectedAccount().getAccountNumber());
        } else if (serviceError.code.equalsIgnoreCase("FN-ACCOUNT-FINALED") || ((ServiceError) apiResponse.error).code.equalsIgnoreCase("FN-NON-SERVICE")) {
            accountViewModel.setViewState(AccountViewModel.ViewState.NON_SERVICE);
        } else if (((ServiceError) apiResponse.error).code.equalsIgnoreCase("FN-ACCOUNT-NOPAY")) {
            accountViewModel.setViewState(AccountViewModel.ViewState.NON_PAY);
        } else if (((ServiceError) apiResponse.error).code.equalsIgnoreCase("FN-ACCOUNT-INACTIVE")) {
            accountViewModel.setViewState(AccountViewModel.ViewState.INACTIVE);
        } else if (moveServiceApi.getSelectedAccount() != null) {
            Account2 account2 = this.accountInfo;
            if (account2.name.equals(moveServiceApi.getSelectedAccount().name)) {
                // Protected and disallowed accounts set a title, a message and the blocked flag,
                // then move to BLOCKED. Every other code unblocks and shows ERROR with a summary
                // built from the error.
                if (((ServiceError) apiResponse.error).code.equalsIgnoreCase("FN-ACCT-PROTECTED")) {
                    accountViewModel.setErrorTitle(accountViewModel.stringResolver.resolve(2132019183));
                    accountViewModel.setErrorMessage(accountViewModel.stringResolver.resolve(2132019182));
                    accountViewModel.setBlocked(true);
                    accountViewModel.setViewState(AccountViewModel.ViewState.BLOCKED);
                } else if (((ServiceError) apiResponse.error).code.equalsIgnoreCase("FN-ACCT-DISALLOW")) {
                    accountViewModel.setErrorTitle(accountViewModel.stringResolver.resolve(2132017317));
                    accountViewModel.setErrorMessage(accountViewModel.stringResolver.resolve(R.string.promo_error_no_account));
                    accountViewModel.setBlocked(true);
                    accountViewModel.setViewState(AccountViewModel.ViewState.BLOCKED);
                } else {
                    accountViewModel.setBlocked(false);
                    accountViewModel.setViewState(AccountViewModel.ViewState.ERROR);
                    accountViewModel.notifyFieldChanged(319);
                    // The summary is stored on this callback's own account object, the one whose
                    // name matched the selected account.
                    account2.summary = ServiceErrorMessages.getErrorMessage(accountViewModel.contextHolder.context, (ServiceError) apiResponse.error);
                }
                // These two notifications fire after each of the three name-matched branches, but
                // not after the earlier branches that only set a view state.
                accountViewModel.notifyFieldChanged(124);
                accountViewModel.notifyFieldChanged(216);
            }
        }
    }
}
