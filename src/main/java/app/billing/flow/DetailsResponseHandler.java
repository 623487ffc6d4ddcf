/*
 * Applies a details response to one of two targets chosen by kind. Kind 0 loads invoice details
 * into the account form and always ends its loading state. Any other kind finishes the
 * stop-service verification started from ResponseHandler: it ends date loading, then either stores
 * the verification entity or flags an error.
 */
package app.billing.flow;

import app.billing3.InvoiceDetails;
import app.service.ResponseCallback;
import app.stopservice.StopServiceState;
import app.stopservice.StopServiceViewModel;

import com.draratix.mobile.service.entity.ISUMVerificationEntity;
import com.draratix.mobile.ui.more.moving.stop_service.DateSelectionFragment;
import app.service.ApiResponse;
import timber.log.Timber;

/**
 *
 * kind=0: {@link AccountFormViewModel}
 * any other kind: {@link DateSelectionFragment}
 *
 */
public final class DetailsResponseHandler implements ResponseCallback {
    public final int kind;
    public final Object target;

    public DetailsResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(ApiResponse response) {
        switch (kind) {
            case 0: {
                AccountFormViewModel viewModel = (AccountFormViewModel) this.target;
                if (response.isSuccessful()) {
                    viewModel.detailsLoaded = true;
                    InvoiceDetails payment = (InvoiceDetails) response.data;
                    // Replaces the whole paymentInfo object, including what the constructor or
                    // selectAccount() placed there.
                    viewModel.paymentInfo = payment;
                    viewModel.notifyFieldChanged(0);
                    viewModel.notifyFieldChanged(922);
                    viewModel.notifyFieldChanged(0);
                } else {
                    viewModel.detailsLoaded = false;
                    Object[] args = new Object[0];
                    // On failure, paymentInfo keeps its earlier contents and only a debug log is
                    // written.
                    Timber.d("Loading details failure", args);
                }
                viewModel.setLoading(false);
                break;
            }
            default: {
                DateSelectionFragment fragment = (DateSelectionFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                ((StopServiceViewModel) fragment.viewModel).setLoadingDates(false);
                if (response.isSuccessful()) {
                    StopServiceState state = fragment.getActivityViewModel();
                    // The entity goes to the activity-level state, so it outlives this fragment's
                    // view model.
                    state.setVerificationEntity((ISUMVerificationEntity) response.data);
                    ((StopServiceViewModel) fragment.viewModel).setLoadingEligibility(false);
                } else {
                    // Eligibility loading is cleared only on success; failure raises the error
                    // flag and notifies its binding.
                    StopServiceViewModel viewModel = (StopServiceViewModel) fragment.viewModel;
                    viewModel.setError(true);
                    ((StopServiceViewModel) fragment.viewModel).notifyFieldChanged(78);
                }
                break;
            }
        }
    }
}
