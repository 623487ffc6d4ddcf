/*
 * Handles a response for one object and hands it on to a second, with kind choosing both objects
 * and the order of steps. For kind 0, the form's account list is refreshed before the second
 * callback runs, and the saving flag is cleared after it. Any other kind forwards first and then
 * clears the stop-service eligibility loading flag.
 */
package app.billing.flow;

import app.billing3.PaymentCard;
import app.service.ResponseCallback;
import app.stopservice.StopServiceViewModel;

import app.service.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * kind=0: {@link AccountFormViewModel}, then {@link GuestAction}
 * any other kind: a {@link ResponseCallback}, then {@link StopServiceViewModel}
 *
 */
public final class ChainedResponseHandler implements ResponseCallback {
    public final int kind;
    public final Object target;
    public final Object second;

    public ChainedResponseHandler(Object target, int kind, Object second) {
        this.kind = kind;
        this.target = target;
        this.second = second;
    }

    @Override
    public final void onResult(ApiResponse response) {
        switch (kind) {
            case 0: {
                AccountFormViewModel viewModel = (AccountFormViewModel) this.target;
                // Failure or null data yields an empty list, so accounts is not null after this
                // step.
                List<PaymentCard> list = response.isSuccessful() && response.data != null ? (List) response.data : new ArrayList<>();
                viewModel.accounts = list;
                viewModel.notifyFieldChanged(1004);
                ((ResponseCallback) second).onResult(response);
                viewModel.isSaving = false;
                viewModel.notifyFieldChanged(126);
                break;
            }
            default: {
                ResponseCallback callback = (ResponseCallback) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
                StopServiceViewModel viewModel = (StopServiceViewModel) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                callback.onResult(response);
                viewModel.setLoadingEligibility(false);
                break;
            }
        }
    }
}
