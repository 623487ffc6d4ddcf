/*
 * Routes a response to one of several screens or adapters chosen by kind, as listed above; kind 1,
 * like any unlisted value, reaches the date-selection branch. Paperless results close the screen
 * with an enrollment status or show an error. Score usage data is stored on the selected account.
 * Date selection starts account verification, whose reply goes to DetailsResponseHandler's
 * non-zero branch. As an activity-result callback, it fills the email field of the password-reset
 * web page with a returned user name.
 */
package app.billing.flow;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import analytics.Analytics;
import app.base.Environments;
import app.binding.AnalyticsKeys;
import app.binding.ErrorEvents;
import app.binding.ServiceErrorMessages;
import app.billing3.AccountDetails;
import app.billing3.UsagePeriod;
import app.config.service.Brand;
import app.tordalor.ErrorDialog;
import app.service.ResponseCallback;
import app.stopservice.StopServiceViewModel;

import com.draratix.mobile.service.ServiceError;
import com.draratix.mobile.ui.billing.paperless.PaperlessBillingActivity;
import com.draratix.mobile.ui.more.moving.stop_service.DateSelectionFragment;
import com.draratix.mobile.ui.unauthenticated.forgot_password.ForgotPasswordPKCEActivity;
import app.service.ApiResponse;

import org.json.JSONObject;

import usage.ScoreTableAdapter;
import usage.GuestAction;

import java.util.List;

/**
 *
 * kind=0: {@link EnrollResultCallback}
 * kind=2: {@link PaperlessBillingActivity}
 * kind=3: {@link ScoreTableAdapter}
 * any other kind: {@link DateSelectionFragment}
 * activity results: {@link ForgotPasswordPKCEActivity}
 *
 */
public final class ResponseHandler implements ResponseCallback, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final int kind;
    public final Object target;

    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(ApiResponse response) {
        switch (kind) {
            case 0: {
                EnrollResultCallback callback = (EnrollResultCallback) target;
                callback.onResult(response);
                break;
            }
            case 2: {
                PaperlessBillingActivity activity = (PaperlessBillingActivity) target;
                // The loading dialog is dismissed before checking the outcome, so it closes on
                // both paths.
                activity.loadingDialog.dismiss();
                if (response.isSuccessful()) {
                    Analytics.track(AnalyticsKeys.paperlessEBillNetworkComplete);

                    Intent intent = new Intent();
                    // BGE builds report the pending enrolling flag; other brands report
                    // isEnrolled() from the bill model.
                    if (Environments.PROD_ENVIRONMENT == Brand.BGE) {
                        intent.putExtra("enrollmentStatus", activity.billModel.enrolling.booleanValue());
                    } else {
                        intent.putExtra("enrollmentStatus", activity.billModel.isEnrolled());
                    }

                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    ErrorDialog.newInstance("Error", ServiceErrorMessages.getErrorMessage(activity, (ServiceError) response.error)).show(activity.getSupportFragmentManager(), "error_dialog");

                    Analytics.logError(ErrorEvents.screen, ErrorEvents.Category.network_submit_error);
                }
                break;
            }
            case 3: {
                ScoreTableAdapter adapter = (ScoreTableAdapter) target;
                adapter.getClass();
                // The result is stored without checking response.isSuccessful(), so a failed call stores
                // whatever response.data holds.
                List<UsagePeriod> usage = (List<UsagePeriod>) response.data;
                // The list overwrites the usage periods on the selected account's utility in
                // place.
                adapter.service.getSelectedAccount().utility.usageData.periods = usage;
                adapter.notifyFieldChanged(326);
                break;
            }
            default: {
                DateSelectionFragment fragment = (DateSelectionFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                // Verification starts only once, while the account is not yet verified; failed
                // responses are ignored.
                if (response.isSuccessful() && !((StopServiceViewModel) fragment.viewModel).isAccountVerified()) {
                    StopServiceViewModel viewModel = (StopServiceViewModel) fragment.viewModel;
                    AccountDetails details = (AccountDetails) response.data;
                    String accountId = null;
                    if (details != null)
                        accountId = details.accountNumber;
                    // A missing details object or account number is sent as an empty string. The
                    // reply is handled by DetailsResponseHandler kind 1, its non-zero branch.
                    viewModel.verifyAccount(accountId == null ? "" : accountId,
                            new DetailsResponseHandler(1, fragment));
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult result) {
        int flags = ForgotPasswordPKCEActivity.FLAG_NONE;
        ForgotPasswordPKCEActivity activity = (ForgotPasswordPKCEActivity) target;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        // Only RESULT_OK is acted on; a cancelled result leaves the page unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // A missing intent or extra becomes an empty user name, so the field is then cleared.
            String username = data != null ? data.getStringExtra("resultUserName") : null;
            if (username == null)
                username = "";

            WebView webView = activity.webView;
            // The web view must be set up before a result arrives; otherwise the Kotlin helper
            // throws for the uninitialized property.
            if (webView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }

            // the user name is quoted as a JavaScript string literal
            webView.evaluateJavascript("$('input#email').val(" + JSONObject.quote(username) + ")", new GuestAction());
        }
    }
}
