/*
 * Routes an API response by a type code. Type 0 notifies field 480 on a RegistrationFormState and
 * passes the response to a RegisterAccountResponseHandler. Any other type clears the loading flag
 * on a StopServiceViewModel, passes the response to a ResponseHandler and then notifies field 483.
 * The view model and callback given to the constructor must match the casts for the type, or
 * onResult throws ClassCastException.
 */
package app.registration;

import app.account.ObservableViewModel;
import app.billing.flow.ResponseHandler;
import kotlin.reflect.KProperty;
import app.service.ResponseCallback;
import app.stopservice.StopServiceViewModel;

import app.service.ApiResponse;

public final class DispatchResultCallback implements ResponseCallback {
    public final int type;
    public final ObservableViewModel observableViewModel;
    public final ResponseCallback responseCallback;

    public DispatchResultCallback(ObservableViewModel observableViewModel, ResponseCallback responseCallback, int type) {
        this.type = type;
        this.observableViewModel = observableViewModel;
        this.responseCallback = responseCallback;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        switch (type) {
            case 0:
                ((RegistrationFormState) this.observableViewModel).notifyFieldChanged(480);
                ((RegisterAccountResponseHandler) this.responseCallback).onResult(apiResponse);
                return;
            default:
                {
                    StopServiceViewModel owner = (StopServiceViewModel) this.observableViewModel;
                    ResponseHandler callback = (ResponseHandler) this.responseCallback;
                    // Loading is cleared before the handler runs, and field 483 is notified only
                    // after the handler has updated the model.
                    owner.setLoadingAccount(false);
                    callback.onResult(apiResponse);
                    owner.notifyFieldChanged(483);
                    return;
                }
        }
    }
}
