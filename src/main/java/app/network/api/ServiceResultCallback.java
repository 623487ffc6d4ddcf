/*
 * Chains two account service steps. When the first request succeeds, it asks the owning
 * AccountService to load the target account's details with the same request code and listener.
 * When it fails, it passes only the error on to the listener on the main thread.
 */
package app.network.api;

import android.os.Handler;
import android.os.Looper;

import app.billing3.Account2;
import app.service.ResponseCallback;
import com.draratix.mobile.service.ServiceError;
import app.service.ApiResponse;

public final class ServiceResultCallback implements ResponseCallback<java.util.List<Account2>> {
    public final ResponseCallback listener;
    public final int requestCode;
    public final Account2 target;
    public final AccountService owner;

    public ServiceResultCallback(AccountService accountService, Account2 account, int requestCode, ResponseCallback responseCallback) {
        this.owner = accountService;
        this.target = account;
        this.requestCode = requestCode;
        this.listener = responseCallback;
    }

    @Override
    public final void onResult(ApiResponse result) {
        AccountService accountService = this.owner;
        boolean successful = result.isSuccessful();
        ResponseCallback responseCallback = this.listener;
        if (successful) {
            // The data in this result is not passed on; only the listener, target and request code
            // are handed to loadAccountDetails.
            accountService.loadAccountDetails(this.target, this.requestCode, responseCallback);
        } else {
            // On failure, only the error is passed on, posted to the main thread. result.error is cast
            // to ServiceError, so any other type there throws.
            ServiceHelper.postResult(responseCallback, new ApiResponse(null, (ServiceError) result.error), new Handler(Looper.getMainLooper()));
        }
    }
}
