/*
 * Response callback that, before handing an account-details response to the billing repository,
 * sets the move-service view model's residential and commercial flags from the account's service
 * type. The delegate receives the response whether or not the flags were touched.
 */
package app.moving;

import app.billing3.AccountDetails;
import app.service.ResponseCallback;
import app.strings.EmailUtils;

import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel;
import app.service.ApiResponse;

public final class ServiceTypeUpdater implements ResponseCallback {
    public final MoveServicesViewModel owner;
    public final BillingRepositoryImpl delegate;

    public ServiceTypeUpdater(MoveServicesViewModel owner, BillingRepositoryImpl delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onResult(ApiResponse response) {
        MoveServicesViewModel owner = this.owner;
        BillingRepositoryImpl delegate = this.delegate;
        AccountDetails accountDetails = (AccountDetails) response.data;
        // Flags change only when a service type is present; with no data or a null type both keep
        // their previous values.
        if ((accountDetails == null ? null : accountDetails.serviceDetails.serviceType) != null) {
            boolean successful = response.isSuccessful();
            MoveServiceViewModel address = owner.activityViewModel;
            // Example: a successful response with type RES sets residential true and commercial
            // false.
            if (successful && EmailUtils.matches(accountDetails == null ? null : accountDetails.serviceDetails.serviceType, "RES", false)) {
                address.isResidential = true;
                address.isCommercial = false;
            } else if (response.isSuccessful() && EmailUtils.matches(accountDetails != null ? accountDetails.serviceDetails.serviceType : null, "COMM", false)) {
                address.isResidential = false;
                address.isCommercial = true;
            } else {
                address.isResidential = false;
                address.isCommercial = true;
            }
        }
        delegate.onResult(response);
    }

}
