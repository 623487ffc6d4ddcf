/*
 * Lets the user pick one of three release-of-information options and submit the choice for the
 * current account. createViewModel builds a StatusModel that the inflated rows layout binds to,
 * and onCreate starts loading the account's details. A property observer keeps the rows' selected
 * state in step with the model's status through bindStatus. The sticky submit button sends the
 * model's releaseDetails with the account number and shows a loading dialog until the reply
 * arrives. On success it finishes with RESULT_OK; otherwise it shows an error alert. The observer
 * added in onCreate is removed in onDestroy.
 */
package com.draratix.mobile.ui.more.release_of_info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.account.BaseActivity;
import app.account.MathUtils;
import adapter.CallbackAdapter;
import app.ui.binding.LinearRowsBinding;
import callback.AccountStatusCallback;
import app.binding.AnalyticsScreen;
import app.binding.ServiceErrorMessages;
import androidx.databinding.Observable;
import app.tordalor.AlertDialogFragment;
import dialog.LoadingDialog;
import app.billing.flow.MultiClickListener;
import app.moving.MultiActionClickListener;
import app.service.MoveServiceApi;
import app.service.ResponseCallback;
import app.service.StringResolver;
import app.releaseinfo.StatusModel;
import analytics.Analytics;
import tracking.ScreenTracker;
import usage.ClickDispatcher;

import com.draratix.mobile.BR;
import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;
import com.draratix.mobile.service.ServiceError;
import app.service.ApiResponse;

public class ReleaseOfInformationActivity extends BaseActivity {
    public static final int defaultCode = 0;
    /**
     * Created in onCreate. It is shown when a submit starts and dismissed when the reply arrives
     * or when there is no account to submit for.
     */
    public LoadingDialog loadingDialog;
    /**
     * Registered on the StatusModel in onCreate and removed in onDestroy. The same instance must
     * be passed to both calls for the removal to take effect.
     */
    public Observable.OnPropertyChangedCallback locationListener;
    /**
     * Set in onCreate before the first bindStatus call. bindStatus dereferences it, so calling
     * bindStatus earlier would throw a NullPointerException.
     */
    public LinearRowsBinding rows;

    /** Marks the row of the chosen release option. */
    public final void bindStatus(String status) {
        // Each row compares against its own code, so at most one row is selected. A null or
        // unknown status clears all three rows, because equals on the literal returns false.
        rows.rowOne.setSelected("NOINFO".equals(status));
        rows.rowTwo.setSelected("ALLINFO".equals(status));
        rows.rowThree.setSelected("ALLINFOEXUSG".equals(status));
    }

    @Override
    public final MathUtils createViewModel() {
        MoveServiceApi moveServiceApi = DraratixMobileApplication.Companion.getServiceFactory().getMoveServiceApi();
        StringResolver stringResolver = DraratixMobileApplication.Companion.getServiceFactory().getStringResolver();
        StatusModel statusModel = new StatusModel();
        // releaseDetails starts as an empty string, so a submit made before anything sets it sends
        // an empty value rather than null.
        statusModel.releaseDetails = "";
        statusModel.serviceApi = moveServiceApi;
        statusModel.stringResolver = stringResolver;
        return statusModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("isStormMode", false)) {
            setTheme(R.style.AppTheme_Storm_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // Inflating with attachToParent set to true adds the rows straight into the root
        // container. The binding is kept in rows for bindStatus.
        LinearRowsBinding linearRowsBinding = LinearRowsBinding.inflate(getLayoutInflater(), findViewById(R.id.root), true);
        linearRowsBinding.setModel((StatusModel) viewModel);
        rows = linearRowsBinding;
        linearRowsBinding.rowOne.setOnClickListener(new MultiClickListener(1, this));
        linearRowsBinding.rowTwo.setOnClickListener(new MultiActionClickListener(1, this));
        linearRowsBinding.rowThree.setOnClickListener(new ClickDispatcher(2, this));

        setupToolbar();
        setStickyCta(ButtonStyle.PRIMARY, getString(R.string.release_of_info_submit), null);
        // Applies the status the model already holds once, because the observer added below only
        // reacts to later changes.
        bindStatus(((StatusModel) viewModel).getStatus());
        loadingDialog = new LoadingDialog(ReleaseOfInformationActivity.this);

        StatusModel statusModel = (StatusModel) viewModel;
        MoveServiceApi serviceApi = statusModel.serviceApi;
        // With no current account, no request is made and accountAvailable is set to false
        // instead. Otherwise the loading flag is raised before the request, while
        // AccountStatusCallback waits for the reply.
        if (serviceApi.getCurrentAccount() != null) {
            statusModel.loading = true;
            // refresh the bindings that depend on the loading state
            statusModel.notifyPropertyChanged(489);
            statusModel.notifyPropertyChanged(306);
            statusModel.notifyPropertyChanged(806);
            serviceApi.loadAccountDetails(serviceApi.getCurrentAccount(), 0, new AccountStatusCallback(statusModel));
        } else {
            statusModel.accountAvailable = false;
        }
        locationListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable observable, int propertyId) {
                // Only changes to the status property rebind the rows; all other property
                // notifications are ignored.
                if (propertyId == BR.status) {
                    bindStatus(((StatusModel) viewModel).getStatus());
                }
            }
        };
        ((StatusModel) viewModel).addObserver(locationListener);
        setTitle(getString(R.string.service_address));
    }

    /**
     * Removing the observer stops the model from keeping this destroyed activity alive through the
     * anonymous callback, which holds a reference to the activity.
     */
    @Override
    public final void onDestroy() {
        ((StatusModel) viewModel).removeObserver(locationListener);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Tracked on every resume, so coming back from another screen counts as another view.
        ScreenTracker.track(this, AnalyticsScreen.ReleaseOfInfoView);
    }

    @Override
    public void onStickyCTAClick(View view) {
        Analytics.logEvent("ReleaseInfoSubmit");
        loadingDialog.show();
        StatusModel statusModel = (StatusModel) viewModel;
        // On success the activity returns RESULT_OK to its caller and closes. On failure the error
        // becomes the alert's message, and the activity stays open so the user can submit again.
        ResponseCallback<Boolean> callback = new ResponseCallback<Boolean>() {
            @Override
            public final void onResult(ApiResponse result) {
                loadingDialog.dismiss();
                if (result.isSuccessful()) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    String errorMessage = ServiceErrorMessages.getErrorMessage(ReleaseOfInformationActivity.this, (ServiceError) result.error);
                    AlertDialogFragment alert = AlertDialogFragment.newInstance("Error", errorMessage);
                    alert.show(getSupportFragmentManager(), "error_dialog");
                }
            }
        };
        MoveServiceApi serviceApi = statusModel.serviceApi;
        // The dialog shown above has to be dismissed here, since no request is sent and the
        // callback will never run.
        if (serviceApi.getCurrentAccount() == null) {
            loadingDialog.dismiss();
            return;
        }
        serviceApi.submitReleaseOfInformation(serviceApi.getCurrentAccount().accountNumber, statusModel.releaseDetails, new CallbackAdapter(callback));
    }
}
