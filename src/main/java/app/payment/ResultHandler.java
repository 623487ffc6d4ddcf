/*
 * Serves as a value producer and as a response callback. produce reads from a ValueSource owner;
 * onResult either forwards the response to a DispatchingCallback (kind 0) or, for any other kind,
 * finishes an AdjustThermostatActivity on success or shows an error dialog on failure. The owner
 * must be the type each use casts it to.
 */
package app.payment;

import android.app.Activity;
import android.content.Intent;

import app.binding.ServiceErrorMessages;
import app.tordalor.ErrorDialog;
import app.move.ui.DispatchingCallback;
import app.service.ResponseCallback;
import app.source.ValueSource;
import app.util.lazy.ValueResolver;

import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.usage.galberel.AdjustThermostatActivity;
import app.service.ApiResponse;

public final class ResultHandler implements ResponseCallback, ValueResolver.Producer {
    public final int kind;
    public final Object owner;

    public ResultHandler(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public Object produce() {
        // Valid only when the owner is a ValueSource.
        return ((ValueSource) this.owner).get();
    }

    @Override
    public void onResult(ApiResponse apiResponse) {
        switch (this.kind) {
            case 0:
                ((DispatchingCallback) this.owner).onResult(apiResponse);
                return;
            default:
                AdjustThermostatActivity adjustThermostatActivity = (AdjustThermostatActivity) this.owner;
                // The loading dialog is dismissed first, so it is gone whatever the outcome.
                adjustThermostatActivity.loadingDialog.dismiss();
                if (apiResponse.isSuccessful()) {
                    // Success returns RESULT_OK with an empty Intent and closes the activity.
                    adjustThermostatActivity.setResult(Activity.RESULT_OK, new Intent());
                    adjustThermostatActivity.finish();
                } else {
                    // On failure the activity stays open and the error message is built from the
                    // response's ServiceError.
                    ErrorDialog newInstance = ErrorDialog.newInstance("Error", ServiceErrorMessages.getErrorMessage(adjustThermostatActivity, (ServiceError) apiResponse.error));
                    newInstance.show(adjustThermostatActivity.getSupportFragmentManager(), "error_dialog");
                    return;
                }
                return;
        }
    }
}
