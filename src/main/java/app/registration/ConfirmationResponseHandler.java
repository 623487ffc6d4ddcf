/*
 * Connects three unrelated callback interfaces through one Object target. Each method casts target
 * to the type it needs, so an instance must be built with the object that matches the interface it
 * is handed to. then copies a Task's outcome into a TaskCompletionSource, onResult reports a
 * resend result on the confirmation activity, and invoke evaluates a two-part curve.
 */
package app.registration;

import app.binding.ServiceErrorMessages;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;
import app.tordalor.ErrorDialog;
import app.service.ResponseCallback;
import com.draratix.mobile.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Continuation;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.unauthenticated.registration.RegistrationConfirmationActivity;
import app.service.ApiResponse;

/**
 * Shared callback whose target depends on the role it is used in: a task completion,
 * the confirmation activity, or the parameters of a transfer curve.
 */
public final class ConfirmationResponseHandler implements ResponseCallback, Continuation, DoubleFunction {
    public final Object target;

    public ConfirmationResponseHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource completion = (TaskCompletionSource) this.target;
        // A task that failed without an exception sets nothing, so the completion source's own
        // task stays incomplete.
        if (task.isSuccessful()) {
            completion.setResult(task.getResult());
        } else if (task.getException() != null) {
            completion.setException(task.getException());
        }
        return null;
    }

    @Override
    public void onResult(ApiResponse apiResponse) {
        RegistrationConfirmationActivity registrationConfirmationActivity = (RegistrationConfirmationActivity) this.target;
        // The dialog is dismissed before branching, so it closes on success and on failure alike.
        registrationConfirmationActivity.progressDialog.dismiss();
        if (apiResponse.isSuccessful()) {
            registrationConfirmationActivity.showConfirmation(registrationConfirmationActivity.getString(R.string.registration_confirmation_resent));
            return;
        }
        ServiceError serviceError = (ServiceError) apiResponse.error;
        // A failure that carries no ServiceError shows no dialog at all.
        if (serviceError != null) {
            ErrorDialog.newInstance(registrationConfirmationActivity.getString(R.string.error_title), ServiceErrorMessages.getErrorMessage(registrationConfirmationActivity, serviceError)).show(registrationConfirmationActivity.getSupportFragmentManager(), "error_dialog");
        }
    }

    // Power segment at or above the threshold, linear segment below it.
    @Override
    public double invoke(double x) {
        TransferParameters params = (TransferParameters) this.target;
        // Example with d=0.04045, a=1/1.055, b=0.055/1.055, gamma=2.4, c=1/12.92, e=f=0: x=0.5
        // gives ((0.5+0.055)/1.055)^2.4, about 0.214, and x=0.02 gives 0.02/12.92, about 0.00155.
        return x >= params.getD() ? Math.pow(params.getA() * x + params.getB(), params.getGamma()) + params.getE() : (params.getC() * x) + params.getF();
    }
}
