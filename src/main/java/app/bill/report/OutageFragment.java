/*
 * Shows the storm-mode outage status screen, bound to an AccountViewModel, and keeps it current by
 * polling. onCreate builds a property-change callback; onStart registers it on the view model and
 * onStop removes it. The callback reacts to fields 210, 212 and 588, and only while the fragment
 * is added. onResume starts Poller while refreshPending is true, Poller requests status every five
 * seconds through handler, and onPause removes the pending run. A status result whose marketing
 * flag is false stops polling, marks the model inactive and shows a storm-ended dialog. Reporting
 * an outage launches ReportOutageActivity with request code 6, and a RESULT_OK reply shows a toast
 * and reloads accounts.
 */
package app.bill.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.BaseViewModel;
import app.billing3.Account2;
import app.billing3.Payment;
import app.billing3.Settings2;
import androidx.core.view.ViewCompat;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;
import app.tordalor.DebugDialogFragment;
import app.listeners.BaseOutageFragment;
import kotlin.jvm.internal.Intrinsics;
import app.service.DeviceDataApi;
import app.service.ReportApi;
import app.service.ReportApiFactory;
import app.service.ResponseCallback;
import app.service.StringResolver;
import app.ui.binding.ScreenBindingBase;
import app.util.CalendarFactory;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.outage.report.ReportOutageActivity;
import app.service.ApiResponse;

import java.util.List;

/**
 * The main screen for displaying storm mode status.
 */
public class OutageFragment extends BaseOutageFragment
        implements DebugDialogFragment.DialogListener {
    /**
     * Starts true so the first onResume begins polling; only ResultCallback sets it to false,
     * after which onResume no longer restarts the poller.
     */
    public boolean refreshPending = true;
    /**
     * Created in onCreate; onStart adds it and onStop removes it, and both calls must get the same
     * instance for removeObserver to match.
     */
    public Observable.OnPropertyChangedCallback listener;
    /**
     * Created in onCreate, before onResume can run the poller that posts to it; Poller posts its
     * reruns here, and onPause and ResultCallback remove them.
     */
    public Handler handler;
    /**
     * A single instance, so that handler.removeCallbacks(poller) matches the Runnable that was
     * posted.
     */
    public final Poller poller = new Poller(this);
    public SwipeRefreshLayout refreshLayout;

    @Override
    public final AccountViewModel getViewModel() {
        DraratixMobileApplication.Services.getServiceFactory().getApiClient();
        ReportApi reportApi = ReportApiFactory.create();
        DraratixMobileApplication.Services.getServiceFactory().getSessionManager();
        DeviceDataApi deviceDataApi = DraratixMobileApplication.Services.getServiceFactory().getDeviceDataApi();
        StringResolver resolver = DraratixMobileApplication.Services.getServiceFactory().getStringResolver();
        ConnectivityManager connectivityManager = (ConnectivityManager)
                requireActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // The model starts active and not loading, with an empty Payment as outage status; its
        // calendar uses the time zone named by the time_zone string resource.
        AccountViewModel result = new AccountViewModel();
        result.outageStatus = new Payment();
        result.active = true;
        result.loading = false;
        result.reportApi = reportApi;
        result.deviceDataApi = deviceDataApi;
        result.stringResolver = resolver;
        result.calendar = CalendarFactory.forTimeZone(resolver.getString(R.string.time_zone));
        return result;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Execute this only if the report outage process was completed successfully
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            showToast(getString(R.string.report_outage_success));

            ((AccountViewModel) viewModel).requestAccounts(false);

            // After accounts are requested, loading is set to true and field 465 is notified, then
            // the state is set to OFF.
            AccountViewModel model = (AccountViewModel) viewModel;
            model.loading = true;
            model.notifyFieldChanged(465);
            ((AccountViewModel) viewModel).setState(AccountViewModel.AccountState.OFF);
        }
    }

    @Override
    public final void reportOutage() {
        openReportOutage();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler();
        Observable.OnPropertyChangedCallback callback = listener = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable observable, int fieldId) {
                // Property changes can still arrive while the fragment is not added; returning
                // early keeps them away from the view model and refreshLayout.
                if (!OutageFragment.this.isAdded()) {
                    return;
                }
                switch (fieldId) {
                    // Field 210 loads accounts and fetches status, and a StatusCallback stores the
                    // credentials. When accounts exist, it either shows the current account's
                    // payment or requests accounts again.
                    case 210: {
                        ((AccountViewModel) viewModel).loadAccounts();

                        AccountViewModel model = (AccountViewModel) viewModel;
                        model.reportApi.fetchStatus(new StatusCallback(model));

                        model = (AccountViewModel) viewModel;
                        Object accounts = model.accounts;
                        // A null or empty accounts list skips the payment step entirely.
                        if (accounts != null && ((List) accounts).size() > 0) {
                            Account2 account = model.accountStore.getCurrentAccount();
                            if (account.findPayment() != null) {
                                model.showPayment(account.findPayment());
                            } else {
                                model.requestAccounts(false);
                            }
                        }
                        break;
                    }

                    case 212: {
                        BaseViewModel model = (AccountViewModel) viewModel;
                        // Clears loading only when the change matches the current account's
                        // number; changes for other accounts leave loading as it is.
                        if (model.matchesAccount(model.accountStore.getCurrentAccount().accountNumber)) {
                            AccountViewModel accountModel = (AccountViewModel) viewModel;
                            accountModel.loading = false;
                            accountModel.notifyFieldChanged(465);
                        }
                        break;
                    }

                    case 588:
                        // Field 588 stops the pull-to-refresh indicator on the layout captured in
                        // onCreateView.
                        refreshLayout.setRefreshing(false);
                        break;
                }
            }
        };
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered on each start, since onStop removes it.
        ((AccountViewModel) viewModel).addObserver(listener);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setPickerTheme(BaseViewModel.PickerTheme.ON_BLACK);

        // Inflates layout 2131558510 with data binding and sets this fragment's AccountViewModel
        // as its model, so bound views follow the model's notifyFieldChanged calls.
        final ScreenBindingBase binding = (ScreenBindingBase) DataBindingUtil.inflate(inflater, 2131558510, container, false, null);
        ((ScreenBindingBase) binding).setModel((AccountViewModel) viewModel);
        refreshLayout = ((ScreenBindingBase) binding).refreshLayout;

        // Each clickable view gets its own listener class, with kind 0 and this fragment as
        // target; the refresh gesture goes to CallbackAdapter.
        ViewCompat.setOnApplyWindowInsetsListener(((ScreenBindingBase) binding).cardLayout, new ConstraintInsetsListener(binding));
        ((ScreenBindingBase) binding).separatorView.setOnClickListener(new ActionClickListener(0, this));
        ((ScreenBindingBase) binding).valueFourText.setOnClickListener(new BillPdfClickListener(0, this));
        ((ScreenBindingBase) binding).valueOneText.setOnClickListener(new OutageMapClickListener(this, 0));
        ((ScreenBindingBase) binding).labelEightText.setOnClickListener(new MapClickListener(this, 0));
        ((ScreenBindingBase) binding).secondaryButton.setOnClickListener(new NavigationClickListener(0, this));
        ((ScreenBindingBase) binding).titleText.setOnClickListener(new EmploymentStatusClickListener(0, this));
        ((ScreenBindingBase) binding).labelOneText.setOnClickListener(new MultiNavigationClickListener(0, this));
        ((ScreenBindingBase) binding).primaryButton.setOnClickListener(new DriverLicenseClickListener(0, this));
        ((ScreenBindingBase) binding).toolbarBinding.actionButton.setOnClickListener(new DialogClickListener(0, this));
        refreshLayout.setOnRefreshListener(new CallbackAdapter(this));

        // Intrinsics.checkNotNull throws NullPointerException if any of these six TextViews has
        // null text at this point.
        Intrinsics.checkNotNull(((ScreenBindingBase) binding).labelSixText.getText());
        Intrinsics.checkNotNull(((ScreenBindingBase) binding).labelSevenText.getText());
        Intrinsics.checkNotNull(((ScreenBindingBase) binding).labelFourText.getText());
        Intrinsics.checkNotNull(((ScreenBindingBase) binding).labelFiveText.getText());
        Intrinsics.checkNotNull(((ScreenBindingBase) binding).balanceText.getText());
        Intrinsics.checkNotNull(((ScreenBindingBase) binding).feeText.getText());
        return ((ScreenBindingBase) binding).getRoot();
    }

    @Override
    public final void onStop() {
        ((AccountViewModel) viewModel).removeObserver(listener);
        // Removes the observer before super.onStop, in the reverse order of onStart, which adds it
        // after super.onStart.
        super.onStop();
    }

    @Override
    public final void onPause() {
        // Stops polling while paused; onResume restarts it only if refreshPending is still true.
        handler.removeCallbacks(poller);

        // Clears loading and notifies field 465 so the screen does not keep a loading state while
        // polling is stopped.
        AccountViewModel model = (AccountViewModel) viewModel;
        model.loading = false;
        model.notifyFieldChanged(465);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (refreshPending) {
            // Calls run() directly instead of posting it, so the first request goes out at once;
            // run() itself schedules the next one five seconds later.
            poller.run();
        }
    }

    @Override
    public final void onIdle(int idleMillis) {
    }

    @Override
    public final void onBackToMain(int backButtonReference) {
        returnToMain();
    }

    public final void returnToMain() {
        // REORDER_TO_FRONT together with SINGLE_TOP brings an existing MainActivity forward
        // instead of stacking a new one; customer_services is passed under the
        // navigation_selection extra, and this activity is then finished.
        Intent intent = new Intent(requireActivity(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("com.draratix.mobile.activity.navigation_selection", R.id.customer_services);
        startActivity(intent);
        requireActivity().finish();
    }

    public final void openReportOutage() {
        Intent intent = new Intent(requireActivity(), ReportOutageActivity.class);
        // Passes the current outageStatus to ReportOutageActivity; request code 6 is the value
        // onActivityResult checks for.
        intent.putExtra("com.draratix.mobile.outagestatus",
                ((AccountViewModel) viewModel).outageStatus);
        intent.putExtra("isStormMode", true);
        startActivityForResult(intent, 6, null);
    }

    /** Polls the storm status and reschedules itself every five seconds. */
    public final class Poller implements Runnable {
        private final OutageFragment fragment;

        public Poller(final OutageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void run() {
            try {
                ((AccountViewModel) fragment.viewModel).requestStatus(new ResultCallback(Poller.this));
            } finally {
                // The finally block reschedules even if requestStatus throws, so polling repeats
                // every 5000 ms until the callbacks are removed.
                fragment.handler.postDelayed(fragment.poller, 5000L);
            }
        }

        /**
         * Handles the status response of one poll; it keeps the poller to reach the fragment, its
         * handler and its view model.
         */
        public final class ResultCallback implements ResponseCallback<Settings2> {
            final Poller poller;

            public ResultCallback(final Poller poller) {
                this.poller = poller;
            }

            @Override
            public final void onResult(final ApiResponse response) {
                Object result = response.data;
                // Only a non-null result whose marketing flag is false ends storm mode; any other
                // result leaves polling running.
                if (result != null && !((Settings2) result).marketing) {
                    // Left for a later poll when the fragment cannot show a dialog now.
                    if (!poller.fragment.isAdded() || poller.fragment.isStateSaved()) {
                        return;
                    }
                    // Removes the queued poll and clears refreshPending so that neither the
                    // handler nor onResume polls again.
                    poller.fragment.handler.removeCallbacks(poller.fragment.poller);
                    poller.fragment.refreshPending = false;
                    AccountViewModel model = (AccountViewModel) poller.fragment.viewModel;
                    model.active = false;
                    // Sets active to false and notifies field 916 so bound views update before the
                    // dialog appears.
                    model.notifyFieldChanged(916);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", 294);
                    bundle.putString("title", poller.fragment.getString(R.string.storm_ended_title));
                    bundle.putString("message", poller.fragment.getString(R.string.storm_ended_message));
                    bundle.putString("okButton", poller.fragment.getString(R.string.storm_ended_continue));
                    bundle.putString("cancelButton", poller.fragment.getString(R.string.storm_ended_stay));
                    bundle.putBoolean("isCancelable", true);
                    // Shown through the parent fragment manager; the isAdded and isStateSaved
                    // check above keeps this from running in either of those states.
                    DebugDialogFragment.newInstance(bundle).show(poller.fragment.getParentFragmentManager(), "no_pdf_viewer_dialog");
                }
            }
        }

    }
}
