/*
 * Routes a response to either an auto-pay listener (kind 0) or the new-payment screen (any other
 * kind). It also describes chart bars for accessibility from a bubble model. In the payment
 * branch, success broadcasts updates and finishes the screen, failure shows an error dialog, and
 * the loading dialog is dismissed on both paths.
 */
package app.billing.flow;

import android.content.Context;
import android.content.Intent;

import app.binding.ServiceErrorMessages;
import app.billing3.UsagePeriod;
import app.tordalor.ErrorDialog;
import app.service.ResponseCallback;
import app.util.CalendarFactory;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.draratix.mobile.ui.common.control.BarGraphView;
import app.service.ApiResponse;

import usage.BubbleModel;
import dialog.LoadingDialog;

/**
 *
 * kind=0: {@link AutoPayActivity.ResultListener}
 * any other kind: {@link NewPaymentActivity}
 * accessibility descriptions: {@link BubbleModel}
 *
 */
public final class PaymentCallbackRouter implements ResponseCallback, BarGraphView.AccessibilityProvider {
    public final int kind;
    public final Object target;

    public PaymentCallbackRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(ApiResponse response) {
        switch (kind) {
            case 0: {
                AutoPayActivity.ResultListener listener = (AutoPayActivity.ResultListener) target;
                listener.onResult(response);
                break;
            }
            default: {
                int flags = NewPaymentActivity.FLAG_NONE;
                NewPaymentActivity activity = (NewPaymentActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    // Two local broadcasts are sent, one through the activity and one through the
                    // application services instance, with different actions for separate
                    // listeners.
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("payment-updated"));
                    DraratixMobileApplication app = DraratixMobileApplication.instance;
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(DraratixMobileApplication.Services.getInstance()).sendBroadcast(new Intent("new-payment-updated"));
                    // The screen finishes with the key "resultPaymentCanceled", even on this
                    // success path.
                    activity.finishWithResult("resultPaymentCanceled");
                } else {
                    // The dialog message is mapped from the response's ServiceError and shown
                    // under the tag "error_dialog".
                    ErrorDialog.newInstance(activity.getString(R.string.error_title), ServiceErrorMessages.getErrorMessage(activity, (ServiceError) response.error)).show(activity.getSupportFragmentManager(), "error_dialog");
                }
                // The loading dialog is dismissed after either outcome, and only if one exists.
                LoadingDialog dialog = activity.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public String getDescription(Context context, int index) {
        BubbleModel model = (BubbleModel) target;
        // index must be a valid position in usages; it matches a bar index because labels and
        // usages are filled in parallel.
        UsagePeriod usage = model.usages.get(index);
        // The end date appears twice, once short and once long. Usage, peak and cost use
        // String.valueOf, while off-peak uses the shared number format.
        return context.getString(R.string.time_slot_usage_accessibility,
                BubbleModel.shortDateFormat.format(usage.end),
                BubbleModel.longDateFormat.format(CalendarFactory.toDateValue(usage.start)),
                BubbleModel.longDateFormat.format(CalendarFactory.toDateValue(usage.end)),
                String.valueOf(usage.kwh),
                String.valueOf(usage.peak),
                String.valueOf(usage.cost),
                BubbleModel.numberFormat.format(usage.offPeak));
    }
}
