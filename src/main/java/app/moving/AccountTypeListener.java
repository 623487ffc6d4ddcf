/*
 * When an account-details response arrives, sets the residential and commercial flags on the view
 * model returned by the host's getActivityViewModal, then hands the same response to the refresh
 * callback. The flags are written before forwarding, so the refresh callback already sees the
 * updated values.
 */
package app.moving;

import app.billing3.AccountDetails;
import app.listeners.RefreshCallback;
import app.service.ResponseCallback;

import app.service.ApiResponse;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel;

public final class AccountTypeListener implements ResponseCallback {
    public final RefreshCallback callback;
    public final MoveServicesViewModel host;

    public AccountTypeListener(MoveServicesViewModel moveServicesViewModel, RefreshCallback refreshCallback) {
        this.host = moveServicesViewModel;
        this.callback = refreshCallback;
    }

    @Override // app.service.ResponseCallback
    public final void onResult(ApiResponse apiResponse) {
        MoveServicesViewModel moveServicesViewModel = this.host;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moveServicesViewModel, "this$0");
        RefreshCallback refreshCallback = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiResponse, "it");
        MoveServiceViewModel moveServiceViewModel = moveServicesViewModel.getActivityViewModal();
        AccountDetails accountDetails = (AccountDetails) apiResponse.data;
        // The customer type arrives in postalAddress.zip (AccountService); with no details or no type the flags keep their earlier values.
        if ((accountDetails != null ? accountDetails.postalAddress.zip : null) != null) {
            // The match is case-sensitive because the third argument of StringsKt.equals is
            // ignoreCase false, so "res" or "Res" does not count as residential.
            if (apiResponse.isSuccessful() && kotlin.text.StringsKt.equals(accountDetails != null ? accountDetails.postalAddress.zip : null, "RES", false)) {
                moveServiceViewModel.residential = true;
                moveServiceViewModel.commercial = false;
            } else if (apiResponse.isSuccessful() && kotlin.text.StringsKt.equals(accountDetails != null ? accountDetails.postalAddress.zip : null, "COMM", false)) {
                moveServiceViewModel.residential = false;
                moveServiceViewModel.commercial = true;
            } else {
                moveServiceViewModel.residential = false;
                moveServiceViewModel.commercial = true;
            }
        }
        // Forwarded in every case, including when the flags were left untouched.
        refreshCallback.onResult(apiResponse);
    }
}
