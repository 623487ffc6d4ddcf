/*
 * Handles an account lookup response by setting the stop-service submitting and eligibility flags
 * from the returned account type. It then always passes the response on to the dispatcher.
 */
package app.stopservice;

import app.service.ApiResponse;

import billing3.AccountDetails;
import payment.CallbackDispatcher;
import app.service.ResponseCallback;

public final class ResidentialFlagListener implements ResponseCallback {

    public final AccountServiceContext fragment;
    public final CallbackDispatcher callback;

    public ResidentialFlagListener(AccountServiceContext fragment, CallbackDispatcher callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onResult(ApiResponse it) {
        AccountServiceContext this$0 = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        CallbackDispatcher dispatcher = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // The data is expected to be AccountDetails; null data skips the flag updates.
        AccountDetails details = (AccountDetails) it.data;
        // When the account type is missing, no flags change; the dispatcher is called in every case.
        if ((details != null ? details.accountInfo.accountType : null) != null) {
            boolean succeeded = it.isSuccessful();
            // Only a successful response whose type equals "RES" exactly (case-sensitive) sets
            // isSubmitting true and isEligible false.
            if (succeeded && kotlin.text.StringsKt.equals(details != null ? details.accountInfo.accountType : null, "RES", false)) {
                this$0.activityViewModel.isSubmitting = true;
                this$0.activityViewModel.isEligible = false;
            } else if (it.isSuccessful() && kotlin.text.StringsKt.equals(details != null ? details.accountInfo.accountType : null, "COMM", false)) {
                this$0.activityViewModel.isSubmitting = false;
                this$0.activityViewModel.isEligible = true;
            } else {
                this$0.activityViewModel.isSubmitting = false;
                this$0.activityViewModel.isEligible = true;
            }
        }
        dispatcher.onResult(it);
    }
}
