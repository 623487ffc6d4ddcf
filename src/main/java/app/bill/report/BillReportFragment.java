/*
 * Status screen bound to a PaymentStatusViewModel that getViewModel assembles from service-factory
 * APIs. onCreate builds the handler and a property callback. onStart and onStop attach and detach
 * that callback, so property ids 210, 212 and 588 trigger a reload, an account check or the end of
 * the refresh spinner. onResume starts PdfCheckTask, which reposts itself every 5000 ms until
 * onPause cancels it. A Settings2 result whose marketing flag is false, arriving while the
 * fragment is resumed, stops polling for good and shows a dialog.
 */
package app.bill.report;

import androidx.core.view.ViewCompat;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import app.account.AccountViewModel;
import app.account.BaseAccountFragment;

import app.binding.AnalyticsEvents;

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

import app.ui.binding.DetailScreenBinding;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.MainActivity;
import app.service.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

import app.tordalor.DebugDialogFragment;

import app.listeners.BillPayClickListener;
import app.listeners.FooterClickListener;
import app.listeners.MapWalletClickListener;
import app.listeners.OutageNavClickListener;
import app.listeners.PayBillClickListener;
import app.listeners.StormActionClickListener;

import app.billing3.Account2;
import app.billing3.Payment;
import app.billing3.Settings2;

import app.service.DeviceDataApi;
import app.service.ReportApi;
import app.service.ReportApiFactory;
import app.service.ResponseCallback;
import app.service.StringResolver;

import analytics.Analytics;

import app.util.CalendarFactory;

import java.util.List;

public class BillReportFragment extends BaseAccountFragment implements DebugDialogFragment.DialogListener {

    /**
     * Dialog listener callback: the code argument is ignored and openMainScreen runs every time.
     */
    @Override
    public final void onBackToMain(int n) {
        openMainScreen();
    }

    /**
     * Success handling below runs only when this request code arrives together with RESULT_OK.
     */
    private static final int REQUEST_PAYMENT = 6;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_PAYMENT && resultCode == Activity.RESULT_OK) {
            showToast(getString(R.string.report_outage_success));

            ((PaymentStatusViewModel) viewModel).setLoading(false);
            PaymentStatusViewModel model = (PaymentStatusViewModel) viewModel;
            // A direct field write does not notify the bindings, so property 465 is raised right
            // after it; the same pattern recurs wherever pendingRefresh changes.
            model.pendingRefresh = true;
            model.notifyFieldChanged(465);
            ((PaymentStatusViewModel) viewModel).setPaymentState(PaymentStatusViewModel.PaymentState.OFF);

            Analytics.logEvent(AnalyticsEvents.CATEGORY, AnalyticsEvents.Event.report_complete);
        }
    }

    /**
     * Created in onCreate, so it exists before onResume and onPause schedule or cancel
     * pdfCheckTask through it.
     */
    public Handler handler;

    /**
     * Added in onStart and removed in onStop, so view-model changes are handled only while the
     * fragment is started.
     */
    public Observable.OnPropertyChangedCallback resultListener;

    /**
     * Taken from the binding in onCreateView; onPostReload stops its spinner when property 588
     * fires.
     */
    public SwipeRefreshLayout refreshLayout;

    /**
     * Cleared once a check finds its result, after which onResume no longer restarts polling.
     */
    public boolean pdfCheckEnabled = true;
    /**
     * One shared Runnable instance, so removeCallbacks with this reference cancels every pending
     * repost.
     */
    public final PdfCheckTask pdfCheckTask = new PdfCheckTask(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler();

        resultListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int id) {
                // Changes that arrive after the fragment is detached from its activity are
                // ignored.
                if (!isAdded()) {
                    return;
                }

                switch (id) {
                    case 210:
                        reloadRequested();
                        break;
                    case 212:
                        selectedAccountId();
                        break;
                    case 588:
                        onPostReload();
                        break;
                }
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();

        ((PaymentStatusViewModel) viewModel).addObserver(resultListener);
    }

    /**
     * Clears pendingRefresh and notifies 465 only when isSameAccount confirms that the view model
     * matches the account service's current account; otherwise nothing changes.
     */
    private void selectedAccountId() {
        AccountViewModel item = (PaymentStatusViewModel) viewModel;

        if (item.isSameAccount(item.accountService.getCurrentAccount())) {
            PaymentStatusViewModel model = (PaymentStatusViewModel) viewModel;
            model.pendingRefresh = false;
            model.notifyFieldChanged(465);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setPickerTheme(AccountViewModel.PickerTheme.ON_BLACK);

        final DetailScreenBinding binding = (DetailScreenBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_storm, container, false, null);
        binding.setItem((PaymentStatusViewModel) viewModel);

        refreshLayout = binding.refreshLayout;

        // Window insets on the root are handled by MoveFlowListener, which receives the whole
        // binding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, new MoveFlowListener(binding));

        // Each click listener is given this fragment and an integer tag that its own class
        // interprets.
        binding.iconSecond.setOnClickListener(new ActionClickListener2(0, this));

        binding.dividerView.setOnClickListener(new StormActionClickListener(this, 1));

        binding.footerText4.setOnClickListener(new OutageNavClickListener(this, 2));

        binding.footerText1.setOnClickListener(new FooterClickListener(this, 2));

        binding.rowText8.setOnClickListener(new MapWalletClickListener(this, 2));

        binding.secondaryButton.setOnClickListener(new BillPayClickListener(this, 2));

        binding.titleText.setOnClickListener(new PayBillClickListener(this, 1));


        binding.rowText1.setOnClickListener(new SwitchClickListener(0, this));

        binding.primaryButton.setOnClickListener(new DialogClickListener2(0, this));

        binding.headerView.actionButton.setOnClickListener(new FragmentClickListener(0, this));

        // Pull-to-refresh goes through RefreshCallback; the spinner is stopped later, when
        // property 588 reaches onPostReload.
        refreshLayout.setOnRefreshListener(new RefreshCallback(0, this));

        // These calls only assert that each view's text is non-null and throw otherwise; the
        // values are not kept.
        Intrinsics.checkNotNull(
                binding.rowText6.getText()
        );
        Intrinsics.checkNotNull(
                binding.rowText7.getText()
        );
        Intrinsics.checkNotNull(
                binding.rowText4.getText()
        );
        Intrinsics.checkNotNull(
                binding.rowText5.getText()
        );
        Intrinsics.checkNotNull(
                binding.valueSecond.getText()
        );
        Intrinsics.checkNotNull(
                binding.valueThird.getText()
        );

        return binding.getRoot();
    }

    @Override
    public final void onStop() {
        ((PaymentStatusViewModel) viewModel).removeObserver(resultListener);

        super.onStop();
    }

    @Override
    public final void onPause() {
        // stop polling while paused
        handler.removeCallbacks(pdfCheckTask);

        // A paused screen drops any pending refresh, and bindings learn of it through id 465.
        PaymentStatusViewModel model = (PaymentStatusViewModel) viewModel;
        model.pendingRefresh = false;
        model.notifyFieldChanged(465);

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs one check immediately instead of waiting 5 s; run() then schedules the next one.
        // After a successful check the flag is false, so polling stays off.
        if (pdfCheckEnabled) {
            pdfCheckTask.run();
        }
    }

    /**
     * Resets the view model and requests credentials through TaggedCallback kind 0, which stores
     * them and raises 974. If items is a non-empty list, the report is loaded for the account
     * number, or loading is turned off when that number is null. With null or empty items, loading
     * is left as it is.
     */
    private void reloadRequested() {
        PaymentStatusViewModel item = (PaymentStatusViewModel) viewModel;

        item.reset();
        item.report.loadCredentials(new TaggedCallback(0, item));

        Object items = item.items;
        if (items != null && ((List) items).size() > 0) {
            Account2 current = item.getAccount();
            if (current.getAccountNumber() != null) {
                item.loadReport(current.getAccountNumber());
            } else {
                item.setLoading(false);
            }
        }
    }

    private void onPostReload() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * SINGLE_TOP with REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking
     * a new one, and the extra passes the dashboard navigation id. The host activity is then
     * finished so Back does not return here.
     */
    public final void openMainScreen() {
        Intent intent = new Intent(getActivity(), MainActivity.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                        .putExtra("com.draratix.mobile.activity.navigation_selection", R.id.nav_dashboard);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Polling loop: each run asks the view model's checkPdf, and the finally block reposts the
     * task 5000 ms later even if checkPdf throws, so only removeCallbacks ends the cycle.
     */
    public final class PdfCheckTask implements Runnable {
        final BillReportFragment fragment;

        PdfCheckTask(BillReportFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            BillReportFragment fragment = this.fragment;

            try {
                ((PaymentStatusViewModel) fragment.viewModel).checkPdf(new PdfCheckCallback(this));
            } finally {
                fragment.handler.postDelayed(fragment.pdfCheckTask, 5000);
            }
        }

        final class PdfCheckCallback implements ResponseCallback<Settings2> {
            final PdfCheckTask task;

            PdfCheckCallback(PdfCheckTask task) {
                this.task = task;
            }

            @Override
            public void onResult(ApiResponse response) {
                // A null result or marketing true means nothing happens, and the next scheduled
                // run checks again.
                Settings2 result = (Settings2) response.data;

                if (result == null || result.marketing) {
                    return;
                }

                PdfCheckTask task = this.task;
                BillReportFragment fragment = task.fragment;

                // Not resumed: polling restarts in onResume and the check runs again there.
                if (!fragment.isResumed()) {
                    return;
                }

                // stop polling no-pdf-viewer state
                fragment.handler.removeCallbacks(fragment.pdfCheckTask);
                // Cleared so that onResume does not restart polling; autoRefresh is switched off
                // and announced through id 916.
                fragment.pdfCheckEnabled = false;
                PaymentStatusViewModel model = (PaymentStatusViewModel) fragment.viewModel;
                model.autoRefresh = false;
                model.notifyFieldChanged(916);

                Bundle args = new Bundle();
                // The bundle carries the dialog id, the texts for title, message and both buttons,
                // and makes the dialog cancelable.
                args.putInt("id", 294);
                args.putString("title", fragment.getString(R.string.storm_ended_title));
                args.putString("message", fragment.getString(R.string.storm_ended_message));
                args.putString("okButton", fragment.getString(R.string.storm_ended_continue));
                args.putString("cancelButton", fragment.getString(R.string.storm_ended_stay));
                args.putBoolean("isCancelable", true);

                DebugDialogFragment dialog = DebugDialogFragment.newInstance(args);
                dialog.show(fragment.getParentFragmentManager(), "no_pdf_viewer_dialog");
            }
        }
    }

    /**
     * Idle callback from the dialog listener interface; it does nothing here.
     */
    @Override
    public final void onIdle(int code) {}

    @Override
    public final PaymentStatusViewModel getViewModel() {
        // The service factory is initialised with init and initAccounts before its APIs and string
        // resolver are fetched.
        DraratixMobileApplication.Companion.getServiceFactory().init();
        ReportApi reportApi = ReportApiFactory.create();

        DraratixMobileApplication.Companion.getServiceFactory().initAccounts();
        DeviceDataApi deviceApi = DraratixMobileApplication.Companion.getServiceFactory().getDeviceDataApi();

        StringResolver resolver = DraratixMobileApplication.Companion.getServiceFactory().getStringResolver();

        // getActivity() must be non-null here, so this is only valid while the fragment is
        // attached.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        PaymentStatusViewModel viewModel = new PaymentStatusViewModel();
        viewModel.payment = new Payment();
        // Starts with auto-refresh on and no pending refresh; the calendar uses the time zone
        // string resolved from R.string.time_zone.
        viewModel.autoRefresh = true;
        viewModel.pendingRefresh = false;
        viewModel.report = reportApi;
        viewModel.observable = reportApi;   // the pull to refresh reloads the status with it
        viewModel.deviceData = deviceApi;
        viewModel.stringResolver = resolver;
        viewModel.calendar = CalendarFactory.create(resolver.resolve(R.string.time_zone));

        return viewModel;
    }
}
