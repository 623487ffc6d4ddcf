/*
 * Drives a settings screen. It builds a detail view model from the move service and string
 * resolver, inflates a summary layout bound to that model, and gives each row its own click
 * listener. One row starts a profile-edit flow through authLauncher, whose callback reads the
 * returned URI fragment, picks a toast message and logs completion. A separate result path handles
 * request code 5. On every resume the screen view is recorded and the model subscribes to
 * move-service updates and then asks for the current state.
 */
package app.model;

import android.app.Activity;
import app.account.BaseFragment;
import app.account.MathUtils;

import app.billing.flow.MoveServiceClickListener;
import app.billing.flow.MultiClickListener;
import app.billing.flow.PaymentSubmitClickListener;
import app.billing.flow.StopServiceClickListener;

import app.moving.InfoOrTermsClickListener;
import app.moving.MultiActionClickListener;

import app.payment.ActionClickListener;
import app.payment.NicknameClickListener;
import app.payment.TermsClickListener;
import app.payment.WalletSheetClickListener;

import app.service.AccountApi;
import app.service.MoveServiceApi;
import app.service.StringResolver;

import app.stopservice.IndexedClickListener;

import analytics.Analytics;

import app.ui.binding.SummaryBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;
import com.draratix.mobile.service.entity.ProfileStatusEntity;

import usage.ClickDispatcher;

import tracking.ScreenTracker;

import accessibility.AccessibilityProvider;

import events.Observer;

import androidx.databinding.DataBindingUtil;

import app.billing.ui.AutoPayOrUpdatesClickListener;
import app.billing.ui.FilterOption;

import app.binding.AnalyticsScreen;
import common.DiagnosticsClickListener;

public class SecuritySettingsFragment extends BaseFragment {
    /**
     * Account API from the application's service factory, assigned in onCreate. Listeners such as
     * ConfirmDialogListener run work through it, so it is null until onCreate has run.
     */
    public AccountApi appComponent;
    /** The model as the row click listeners read it. */
    public MathUtils binding;

    /**
     * Registered in a field initializer, so it happens while the fragment is constructed; AndroidX
     * requires registration before the fragment reaches the started state.
     */
    public final ActivityResultLauncher<Intent> authLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public final void onActivityResult(Object obj) {
            ActivityResult activityResult = (ActivityResult) obj;
            Fragment fragment = SecuritySettingsFragment.this;
            fragment.getClass();
            // Only a RESULT_OK result is handled; a cancelled activity produces no toast and no
            // events.
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                // The token or error comes back in the fragment part of the returned URI. For
                // state=a&id_token=XYZ the split keeps XYZ, and for error=denied it keeps denied
                // and marks an error. id_token is checked first, so it wins when both appear;
                // anything else, or no fragment, gives an empty string.
                String string = activityResult.getData().getData().getFragment();
                String message = "";
                String error = null;
                if (string != null) {
                    if (string.contains("id_token=")) {
                        string = string.split("id_token=")[1];
                    } else if (string.contains("error=")) {
                        error = string.split("error=")[1];
                        string = error;
                    } else {
                        string = "";
                    }
                } else {
                    string = "";
                }
                // An error result shows the error text and skips both completion events, so
                // ChangePWDComplete is logged only for non-error results.
                if (error != null) {
                    message = fragment.getString(R.string.change_nni_completed_message3);
                } else {
                    // If parsing yields null the message stays empty, but the completion events
                    // below are still recorded.
                    ProfileStatusEntity parse = ProfileStatusEntity.ProfileStatusTokenParser.parse(string);
                    if (parse != null) {
                        String str = parse.profileEditActionTaken;
                        // Only an action of exactly PasswordUpdate selects the password-changed
                        // text; a null or any other value shows nni_info instead.
                        if (str == null || !str.equals("PasswordUpdate")) {
                            message = fragment.getString(R.string.nni_info);
                        } else {
                            message = fragment.getString(R.string.change_password_completed_message);
                        }
                    }
                    Analytics.trackEvent("ChangePWDComplete");
                    events.EventLogger.log(DiagnosticsClickListener.category, DiagnosticsClickListener.Event.change_my_security_complete);
                }
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    });

    /**
     * Older result path. It reacts only to request code 5 with result -1, which is
     * Activity.RESULT_OK, by showing a success toast and logging the completion events; every
     * other combination is ignored.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        if (i == 5 && i2 == -1) {
            showToast(getString(R.string.auth_success));
            Analytics.trackEvent("ReleaseInfoComplete");
            events.EventLogger.log(DiagnosticsClickListener.category, DiagnosticsClickListener.Event.release_of_info_complete);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        DraratixMobileApplication application = DraratixMobileApplication.instance;
        // Assigned before super.onCreate, so the API is already set for anything that base-class
        // creation triggers.
        this.appComponent = DraratixMobileApplication.Services.getServiceFactory().getAccountApi();
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i = SummaryBinding.DEFAULT_MODE;
        // Inflated without attaching to viewGroup, because the fragment manager attaches the
        // returned root itself.
        SummaryBinding summaryBinding = (SummaryBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_more, viewGroup, false, null);
        // The cast holds only while viewModel is a DetailViewModel, which is what getViewModel
        // builds. binding then keeps that same object for the row listeners.
        summaryBinding.setSummary((DetailViewModel) this.viewModel);
        this.binding = this.viewModel;
        // Each row gets its own listener holding this fragment; the integer argument goes to that
        // listener's constructor. hintText is the row that starts the password change.
        summaryBinding.shippingText.setOnClickListener(new ActionClickListener(2, this));
        summaryBinding.titleText.setOnClickListener(new WalletSheetClickListener(1, this));
        summaryBinding.detailText.setOnClickListener(new AutoPayOrUpdatesClickListener(1, this));
        summaryBinding.hintText.setOnClickListener(new ChangePasswordClickListener(this));
        summaryBinding.noteText.setOnClickListener(new FilterOption(2, this));
        summaryBinding.tagText.setOnClickListener(new NicknameClickListener(1, this));
        summaryBinding.statusText.setOnClickListener(new TermsClickListener(1, this));
        summaryBinding.badgeText.setOnClickListener(new PaymentSubmitClickListener(3, this));
        summaryBinding.stockText.setOnClickListener(new StopServiceClickListener(3, this));
        summaryBinding.footerText.setOnClickListener(new MoveServiceClickListener(3, this));
        summaryBinding.originalPriceText.setOnClickListener(new MultiClickListener(2, this));
        summaryBinding.subtitleText.setOnClickListener(new MultiActionClickListener(2, this));
        summaryBinding.priceText.setOnClickListener(new ClickDispatcher(3, this));
        summaryBinding.ratingText.setOnClickListener(new InfoOrTermsClickListener(this, 1));
        summaryBinding.submitButton.setOnClickListener(new IndexedClickListener(1, this));
        return summaryBinding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the authentication activity, so the
        // screen view and the request below are repeated each time.
        ScreenTracker.track(this, AnalyticsScreen.MoreView);
        DetailViewModel detailViewModel = (DetailViewModel) this.viewModel;
        detailViewModel.getClass();
        // The subscription is set up first, then the current state is requested with an
        // AccessibilityProvider callback bound to the same model.
        detailViewModel.moveServiceApi.observe(new Observer(4, detailViewModel));
        DetailViewModel detailViewModel2 = (DetailViewModel) this.viewModel;
        MoveServiceApi moveServiceApi = detailViewModel2.moveServiceApi;
        moveServiceApi.request(moveServiceApi.getCurrentState(), 0, new AccessibilityProvider(4, detailViewModel2));
    }

    @Override
    public final MathUtils getViewModel() {
        DraratixMobileApplication application = DraratixMobileApplication.instance;
        MoveServiceApi moveServiceApi = DraratixMobileApplication.Services.getServiceFactory().getMoveServiceApi();
        StringResolver stringResolver = DraratixMobileApplication.Services.getServiceFactory().getStringResolver();
        return new DetailViewModel(moveServiceApi, stringResolver);
    }
}
