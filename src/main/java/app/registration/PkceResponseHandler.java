/*
 * Handles the response to the registration PKCE request for RegistrationPKCEActivity. On success
 * it builds the REGISTER auth page URL for the session manager's current environment and merges it
 * with the response's string data through formatPolicy. It then loads the result in the activity's
 * WebView and hides the full-screen loader. On failure it sets the view model's error flag.
 */
package app.registration;

import android.app.Dialog;
import android.webkit.WebView;

import app.account.PolicyViewModel;
import app.config.service.AuthPage;
import kotlin.jvm.internal.PropertyReference;
import kotlin.jvm.internal.Intrinsics;
import app.service.ResponseCallback;
import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.unauthenticated.registration.RegistrationPKCEActivity;
import app.service.ApiResponse;

public final class PkceResponseHandler implements ResponseCallback {
    public final RegistrationPKCEActivity activity;
    public final PkceViewModel viewModel;

    public PkceResponseHandler(RegistrationPKCEActivity registrationPKCEActivity, PkceViewModel contactClickListener) {
        this.activity = registrationPKCEActivity;
        this.viewModel = contactClickListener;
    }

    /**
     * A second entry point that goes straight to onResult.
     */
    public final void deliver(ApiResponse apiResponse) {
        onResult(apiResponse);
    }

    @Override
    public final void onResult(ApiResponse apiResponse) {
        RegistrationPKCEActivity registrationPKCEActivity = this.activity;
        // These checks fail at once when the activity, the view model or the response is null.
        Intrinsics.checkNotNullParameter(registrationPKCEActivity, "this$0");
        PolicyViewModel policyViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(policyViewModel, "$vm");
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        if (apiResponse.isSuccessful()) {
            WebView webView = registrationPKCEActivity.webView;
            // Both late-initialized views must be set before a successful response arrives;
            // otherwise Kotlin's uninitialized-property exception is thrown.
            if (webView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            AuthPage authPage = AuthPage.REGISTER;
            DraratixMobileApplication draratixMobileApplication = DraratixMobileApplication.instance;
            // The data is cast to String, so a successful response must carry a String or null.
            webView.loadUrl(policyViewModel.formatPolicy(authPage.urlFor(DraratixMobileApplication.Services.getSessionManager().getEnvironment()), (String) apiResponse.data));
            Dialog dialog = registrationPKCEActivity.loadingDialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fullScreenLoader");
                throw null;
            }
            dialog.hide();
            return;
        }
        policyViewModel.setError(true);
    }
}
