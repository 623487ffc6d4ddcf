/*
 * Notifies field 480 on the registration form state, then passes the response to the registration
 * response handler; the same work as type 0 of DispatchResultCallback.
 */
package app.registration;

import app.service.ResponseCallback;

import app.service.ApiResponse;

public final class ForwardingResultCallback implements ResponseCallback {
    public final RegistrationFormState formState;
    public final RegisterAccountResponseHandler handler;

    public ForwardingResultCallback(RegistrationFormState formState, RegisterAccountResponseHandler handler) {
        this.formState = formState;
        this.handler = handler;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        formState.notifyFieldChanged(480);
        handler.onResult(apiResponse);
    }
}
