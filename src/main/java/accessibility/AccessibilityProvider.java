package accessibility;

import app.billing3.AccountDetails;
import app.model.DetailViewModel;
import app.service.ResponseCallback;
import app.binding.ServiceErrorMessages;
import app.tordalor.ErrorDialog;

import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.billing.payment.PaymentActivity;

import app.service.ApiResponse;

/** Kind 1: a PaymentActivity's payment-amount update result; kind 4: account-details result of the More tab for its DetailViewModel. */
public final class AccessibilityProvider implements ResponseCallback, com.draratix.mobile.ui.common.control.BarGraphView.AccessibilityProvider {
    public final int kind;
    public final Object target;

    public AccessibilityProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(ApiResponse result) {
        if (kind == 1) {
            PaymentActivity activity = (PaymentActivity) this.target;
            activity.loadingDialog.dismiss();
            if (result.isSuccessful()) {
                activity.finishWithResult("resultPaymentModified");
            } else {
                ErrorDialog.newInstance(activity.getString(R.string.error_title), ServiceErrorMessages.getErrorMessage(activity, (ServiceError) result.error)).show(activity.getSupportFragmentManager(), "error_dialog");
            }
            return;
        }
        if (result.isSuccessful()) {
            ((DetailViewModel) this.target).setDetails((AccountDetails) result.data);
        }
    }

    /** Kind 3: the usage graph's bar description, from its ScreenViewModel. */
    @Override
    public final String getDescription(android.content.Context context, int index) {
        return ((usage.ScreenViewModel) this.target).getBarDescription(context, index);
    }
}
