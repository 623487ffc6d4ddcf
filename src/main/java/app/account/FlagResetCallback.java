/*
 * Wraps another callback: on each result it sets the account view model's loading flag, delegated
 * property 7, to false, then passes the same response unchanged to the delegate.
 */
package app.account;

import app.service.ApiResponse;

import app.service.ResponseCallback;

public final class FlagResetCallback implements ResponseCallback {
    public final AccountViewModel viewModel;
    public final ResponseCallback delegate;

    public FlagResetCallback(AccountViewModel viewModel, ResponseCallback delegate) {
        this.viewModel = viewModel;
        this.delegate = delegate;
    }

    @Override
    public final void onResult(ApiResponse response) {
        viewModel.loadingState.setValue(AccountViewModel.delegatedProperties[7], Boolean.FALSE);
        delegate.onResult(response);
    }
}
