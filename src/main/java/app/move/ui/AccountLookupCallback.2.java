/*
 * Finishes an account lookup request: it clears the view model's loading flag, then hands the same
 * response unchanged to the wrapped handler.
 */
package app.move.ui;

import app.service.ResponseCallback;
import kotlin.reflect.KProperty;
import handlers.ResultHandler;

import app.service.ApiResponse;

public final class AccountLookupCallback implements ResponseCallback {

    public final UnauthAccountLookupViewModel viewModel;
    public final ResultHandler callback;

    public AccountLookupCallback(UnauthAccountLookupViewModel viewModel, ResultHandler callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final void onResult(ApiResponse response) {
        Boolean value = Boolean.FALSE;
        KProperty<Object> property = UnauthAccountLookupViewModel.delegatedProperties[0];
        // Loading is reset before the response is forwarded, so the handler always sees it as
        // false, for successful and failed responses alike.
        viewModel.loading.setValue(property, value);
        callback.onResult(response);
    }
}
