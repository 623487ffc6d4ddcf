/*
 * Response callback whose integer selector chooses one of two behaviours for the object it was
 * built with. Selector 0 treats that object as a BaseViewModel and, once account details arrive,
 * starts the outage-tracker fetch whose result goes to OutageDataCallback. Any other selector
 * treats it as a NewPaymentActivity and handles the payment response. The cast happens inside each
 * branch, so a selector paired with the wrong object type fails with ClassCastException.
 */
package app.listeners;

import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;

import app.service.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import app.analytics.AnalyticsTracker;

import app.billing3.AccountDetails;
import app.billing3.Activity2;

import app.binding.OutageAnalyticsEvent;
import app.binding.ServiceErrorMessages;

import app.tordalor.ErrorDialog;

import app.payment.PaymentState2;

import app.service.ResponseCallback;

public final class RetryAction implements ResponseCallback {
    public final int $r8$classId;
    public final Object this$0;

    public RetryAction(int i, Object obj) {
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        int i = this.$r8$classId;
        Object obj = this.this$0;
        switch (i) {
            case 0:
                BaseViewModel baseViewModel = (BaseViewModel) obj;
                Intrinsics.checkNotNullParameter(apiResponse, "response");
                AccountDetails accountDetails = (AccountDetails) apiResponse.data;
                if (apiResponse.isSuccessful() && accountDetails != null) {
                    String accountNumber = accountDetails.accountNumber;
                    Intrinsics.checkNotNullExpressionValue(accountNumber, "getAccountNumber(...)");
                    // The account number must be non-null, or the Kotlin check throws. A missing
                    // premise number or service point id is sent as the empty string.
                    String str = accountDetails.premiseNumber;
                    if (str == null) {
                        str = "";
                    }
                    String str2 = accountDetails.electricServicePointId;
                    if (str2 == null) {
                        str2 = "";
                    }
                    // Loading stays set here; OutageDataCallback clears it when the tracker
                    // response arrives.
                    baseViewModel.outageRepository.fetchOutageTracker(accountNumber, str, str2, new OutageDataCallback(baseViewModel));
                    return;
                }
                // A failure or missing details end loading, mark the model not loaded and record a
                // technical-error event.
                KProperty<Object>[] kPropertyArr = BaseViewModel.delegatedProperties;
                baseViewModel.loading.d(kPropertyArr[1], Boolean.FALSE);
                baseViewModel.loaded.d(kPropertyArr[2], Boolean.FALSE);
                AnalyticsTracker.trackEvent(OutageAnalyticsEvent.instance, OutageAnalyticsEvent.ErrorType.technical_error);
                return;
            default:
                int flagNone = NewPaymentActivity.FLAG_NONE;
                NewPaymentActivity newPaymentActivity = (NewPaymentActivity) obj;
                Intrinsics.checkNotNullParameter(newPaymentActivity, "this$0");
                Intrinsics.checkNotNullParameter(apiResponse, "response");
                // A failed response shows an error dialog tagged error_dialog, with a message
                // built from the ServiceError. Success does nothing more unless the screen was
                // opened from billing history.
                if (!apiResponse.isSuccessful()) {
                    String string = newPaymentActivity.getString(R.string.error_title);
                    Object obj2 = apiResponse.error;
                    ErrorDialog.newInstance(string, ServiceErrorMessages.getErrorMessage(newPaymentActivity, (ServiceError) obj2)).show(newPaymentActivity.getSupportFragmentManager(), "error_dialog");
                    return;
                }
                if (newPaymentActivity.fromBillingHistory) {
                    // The billing history item is read from the launch intent and handed over only
                    // when the activity's view model is present.
                    Activity2 activity2 = (Activity2) newPaymentActivity.getIntent().getParcelableExtra("argBillingHistoryItem");
                    PaymentState2 paymentState2 = (PaymentState2) newPaymentActivity.viewModel;
                    if (paymentState2 != null) {
                        paymentState2.setBillingHistoryItem(activity2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
