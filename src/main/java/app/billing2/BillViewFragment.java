/*
 * Runs the bill screen of an account over a shared ListModel and a BillComparisonViewModel that
 * its layout binds. The account loads through requestBillLoad, and a property-change callback on
 * the ListModel stops the refresh spinner, hands the loaded account details to the comparison
 * model and may open the payment dialog. Click listeners made in F call back into the public
 * methods here, and activities started for a result come back to C, keyed by request code. A PDF
 * bill goes from downloadBillPdf through the bill service and PdfDownloadListener, or through the
 * download-complete receiver, to openPdfFile.
 */
package app.billing2;

import android.app.Activity;
import app.account.BaseAccountFragment;
import app.account.AccountViewModel;
import app.account.ObservableViewModel;

import app.bill.report.ActionClickListener2;
import app.bill.report.BillPdfClickListener;
import app.bill.report.DialogClickListener2;
import app.bill.report.DriverLicenseClickListener;
import app.bill.report.EmploymentStatusClickListener;
import app.bill.report.MapClickListener;
import app.bill.report.MultiNavigationClickListener;
import app.bill.report.NavigationClickListener;
import app.bill.report.OutageMapClickListener;
import app.bill.report.SwitchClickListener;

import app.base.Environments;

import app.billing.SwitchingCallback;

import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.billing3.BillingBalance;

import app.binding.AccessibilityUtils;
import app.binding.AnalyticsScreen;
import app.binding.BillEvents;
import app.binding.WebsiteUrls;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.core.app.ActivityCompat;

import app.config.service.Brand;

import app.consent.TeltaLorRealmProxy;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.tordalor.AlertDialogFragment;
import app.tordalor.InfoDialogFragment;

import com.draratix.mobile.R;
import dialog.LoadingDialog;

import app.listeners.StormActionClickListener;

import app.render.AmountParser;

import tracking.ScreenTracker;

import app.service.MoveServiceApi;

import analytics.Analytics;

import events.EventLogger;

import app.ui.binding.RefreshableScreenBinding;

import app.util.CalendarFactory;

import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.draratix.mobile.ui.common.ModalActivity;
import com.draratix.mobile.ui.common.control.AnimatedImageView;

import java.io.File;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

public class BillViewFragment extends BaseAccountFragment implements AlertDialogFragment.Listener {
    /**
     * Created in E; shown while a PDF download is under way and dismissed by the download
     * callbacks and by L.
     */
    public LoadingDialog progressDialog;
    public SwipeRefreshLayout refreshLayout;
    public AnimatedImageView loadingAnimation;
    /**
     * Kept in a field so G removes the same instance that E added to the ListModel.
     */
    public Observable.OnPropertyChangedCallback requestListener;
    /**
     * Created in E and bound as the detail model in F, so E must run before F for the layout to
     * get a non-null model.
     */
    public BillComparisonViewModel billState;
    /**
     * Set by M when a permission is neither granted nor in need of a rationale; N then shows the
     * storage-denied dialog once and clears it.
     */
    public boolean pendingNoViewerDialog = false;
    /**
     * One instance for the fragment's life, so the unregister calls in E and G match the register
     * in E.
     */
    public final BillUpdateReceiver billUpdateReceiver = new BillUpdateReceiver();
    /**
     * Registered in a field initializer because AndroidX only accepts registerForActivityResult
     * before the fragment reaches the created state; showEnrollmentModal launches the unenrolled
     * modal through it, and results go to TeltaLorRealmProxy.
     */
    public final androidx.activity.result.ActivityResultLauncher modalLauncher = registerForActivityResult(new StartActivityForResult(), new TeltaLorRealmProxy(this));
    /**
     * Registered in N and unregistered in L, so it only hears download-complete broadcasts between
     * those two calls.
     */
    public final DownloadCompleteReceiver downloadReceiver = new DownloadCompleteReceiver();

    /**
     * Only id 836, the no-PDF-viewer dialog from openPdfFile, has a confirm action: it opens a
     * store search for PDF apps. Other ids are ignored.
     */
    @Override
    public final void onDialogConfirmed(int id) {
        if (id == 836) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/search?q=pdf&c=apps")));
        }
    }

    /**
     * Handles results of activities started from this screen; each block needs RESULT_OK and
     * matches one request code, so at most one block runs per result.
     */
    @Override
    public final void C(int requestCode, int resultCode, Intent intent) {
        super.C(requestCode, resultCode, intent);
        // 632 comes from openBillingOffer; only a status of enrolled or unenrolled, in any letter
        // case, reloads the account.
        if (requestCode == 632 && resultCode == Activity.RESULT_OK) {
            String autoPayStatus = intent.getStringExtra("autoPayStatus");
            if (autoPayStatus.equalsIgnoreCase("unenrolled") || autoPayStatus.equalsIgnoreCase("enrolled")) {
                ((ListModel) viewModel).reload(true, true);
            }
        }
        // 755 comes from startAutoPayFlow; this switch matches exact case only, and any other
        // status does nothing.
        if (requestCode == 755 && resultCode == Activity.RESULT_OK) {
            String autoPayStatus = intent.getStringExtra("autoPayStatus");
            double amount = 0.0;
            switch (autoPayStatus) {
                case "unenrolled":
                    showEnrollmentModal(0.0, false);
                    ((ListModel) viewModel).reload(false, true);
                    break;
                case "enrolled":
                    // The enrolled modal shows only for the brands checked here, but the reload
                    // below runs for every enrolled result.
                    if (Environments.PROD_ENVIRONMENT == Brand.BGE || AccessibilityUtils.isSupportedUtilityBrand()) {
                        AccountDetails accountDetails = ((ListModel) viewModel).accountDetails;
                        if (accountDetails != null) {
                            BillingBalance billingBalance = accountDetails.getBillingBalance();
                            if (billingBalance != null) {
                                // Example: a current amount of 85.0 shows the body with the
                                // formatted amount; missing details or balance keep 0.0 and the
                                // plain body.
                                amount = billingBalance.getCurrentAmount();
                            }
                        }
                        showEnrollmentModal(amount, true);
                    }
                    ((ListModel) viewModel).reload(false, true);
                    break;
            }
        }
        // 633 comes from the paperless screen opened by PaperlessOrRewardsClickListener; the
        // account reloads before any feedback is shown.
        if (requestCode == 633 && resultCode == Activity.RESULT_OK) {
            ((ListModel) viewModel).reload(false, true);
            // Without the enrollmentStatus extra nothing shows; with it, one brand gets an info
            // dialog and the others a toast chosen by the status, which defaults to false.
            if (intent.hasExtra("enrollmentStatus")) {
                if (Environments.PROD_ENVIRONMENT == Brand.COMED) {
                    new InfoDialogFragment(requireContext(), 2132018987, Integer.valueOf(2132018988), Integer.valueOf(2132018986), Integer.valueOf(2131231501), false, null, null).show(v, "");
                } else if (intent.getBooleanExtra("enrollmentStatus", false)) {
                    showToast(getString(R.string.bill_paperless_enrolled));
                } else {
                    showToast(getString(R.string.bill_paperless_unenrolled));
                }
            }
        }
        // 412 comes from showPaymentDialog, both from its button and from its direct start.
        if (requestCode == 412 && resultCode == Activity.RESULT_OK) {
            // The constant is the receiver of equals, so a missing paymentResult extra just skips
            // the autopay flow.
            if ("resultEnrollAutoPay".equals(intent.getStringExtra("paymentResult"))) {
                startAutoPayFlow();
            }
            // The payment changed the balance: the account loads again, though it was loaded.
            ((ListModel) viewModel).loadAccount(new SwitchingCallback(1, this));
            // Tells other receivers in the app, through a local broadcast, that a new payment was
            // made.
            LocalBroadcastManager.getInstance(DraratixMobileApplication.instance).sendBroadcast(new Intent("new-payment-updated"));
        }
    }

    /**
     * Sets up the dialog, the property callback and the bill-update receiver, then attaches the
     * callback to the ListModel.
     */
    @Override
    public final void E(Bundle bundle) {
        super.E(bundle);
        progressDialog = new LoadingDialog(requireActivity());
        requestListener = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable observable, int eventId) {
                // Event 210 asks for a load; 212 stops the spinner and passes account details on;
                // 483 stops the spinner only once the model is loaded and idle; every other event
                // is ignored.
                if (eventId != 210) {
                    if (eventId != 212) {
                        if (eventId == 483 && ((ListModel) viewModel).isLoaded() && !((ListModel) viewModel).isLoading()) {
                            refreshLayout.setRefreshing(false);
                            return;
                        }
                        return;
                    }
                    refreshLayout.setRefreshing(false);
                    BillComparisonViewModel billState = BillViewFragment.this.billState;
                    AccountDetails accountDetails = ((ListModel) viewModel).getAccountDetails();
                    billState.setCustomerAccountDetails(accountDetails);
                    loadingAnimation.startAnimation();
                    // Launched from the "pay bill" shortcut: consume the action and open the payment flow
                    if (requireActivity().getIntent().getIntExtra("shortcutAction", 0) == 1) {
                        // Resetting the extra to 0 keeps a later 212 event on the same activity
                        // from opening the dialog again.
                        requireActivity().getIntent().putExtra("shortcutAction", 0);
                        showPaymentDialog();
                        return;
                    }
                    return;
                }
                requestBillLoad();
            }
        };
        // Unregistering first means a second run of E leaves the receiver registered once, not
        // twice.
        LocalBroadcastManager.getInstance(DraratixMobileApplication.instance).unregisterReceiver(this.billUpdateReceiver);
        LocalBroadcastManager.getInstance(DraratixMobileApplication.instance).registerReceiver(this.billUpdateReceiver, new IntentFilter("update-bill-assistance"));
        // billState is created before the callback is added, so a 212 event never finds it null.
        this.billState = new BillComparisonViewModel();
        ((ListModel) this.viewModel).addCallback(requestListener);
    }

    /**
     * Inflates and binds the layout, keeps the refresh layout and loading image for the property
     * callback, and gives each button a listener whose int argument picks the action it performs.
     */
    @Override
    public final View F(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        setPickerTheme(AccountViewModel.PickerTheme.ON_WHITE);
        int viewIdCount = RefreshableScreenBinding.sViewIdCount;
        RefreshableScreenBinding binding = (RefreshableScreenBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_billing, viewGroup, false, null);
        binding.setListModel((ListModel) viewModel);
        binding.setDetailModel(billState);
        refreshLayout = binding.refreshLayout;
        loadingAnimation = binding.loadingImage;
        binding.driverLicenseButton.setOnClickListener(new DriverLicenseClickListener(2, this));
        binding.prepaidBanner.button.setOnClickListener(new FragmentClickListener(this, 0));
        binding.actionButton.setOnClickListener(new ActionClickListener2(2, this));
        binding.stormActionButton.setOnClickListener(new StormActionClickListener(this, 2));
        binding.billPdfButton.setOnClickListener(new BillPdfClickListener(2, this));
        binding.outageMapButton.setOnClickListener(new OutageMapClickListener(this, 1));
        binding.mapButton.setOnClickListener(new MapClickListener(this, 1));
        binding.navigationButton.setOnClickListener(new NavigationClickListener(2, this));
        binding.employmentStatusButton.setOnClickListener(new EmploymentStatusClickListener(2, this));
        binding.multiNavigationButton.setOnClickListener(new MultiNavigationClickListener(1, this));
        // Action 0 of these two listeners opens paperless billing and budget billing for this
        // fragment, as action 0 of FragmentClickListener above opens the prepaid page.
        binding.paperlessButton.setOnClickListener(new PaperlessOrRewardsClickListener(0, this));
        binding.budgetBillingButton.setOnClickListener(new BudgetOrRewardsClickListener(0, this));
        binding.switchRow.button.setOnClickListener(new SwitchClickListener(1, this));
        binding.dialogRow.button.setOnClickListener(new DialogClickListener2(1, this));
        // Pulling to refresh calls refresh(true) on the ListModel; the property callback stops the
        // spinner when a later event reports the load.
        refreshLayout.setOnRefreshListener(new AccountRefreshListener(this));
        return binding.getRoot();
    }

    /**
     * Undoes E before super.G: the callback is removed and the bill-update receiver unregistered.
     */
    @Override
    public final void G() {
        ((ListModel) viewModel).removeCallback(requestListener);
        LocalBroadcastManager.getInstance(DraratixMobileApplication.instance).unregisterReceiver(this.billUpdateReceiver);
        super.G();
    }

    /**
     * Unregisters the receiver that N registered; Context.unregisterReceiver throws for a receiver
     * that is not registered, so L relies on N having run.
     */
    @Override
    public final void L() {
        super.L();
        progressDialog.dismiss();
        requireActivity().unregisterReceiver(downloadReceiver);
    }

    /**
     * Checks the current state of each permission rather than grantResults. A permission needing a
     * rationale is only logged, a granted one starts the download, and any other defers the
     * storage-denied dialog to N. Each granted permission starts its own download.
     */
    @Override
    public final void M(int requestCode, String[] permissions, int[] grantResults) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                Log.e("denied", permission);
            } else if (ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                downloadBillPdf();
                pendingNoViewerDialog = false;
            } else {
                pendingNoViewerDialog = true;
            }
        }
    }

    /**
     * Each time this runs it tracks the screen, fires two field notifications, shows any deferred
     * dialog, registers the download receiver and asks for a load, which does nothing if one is
     * done or running.
     */
    @Override
    public final void N() {
        ScreenTracker.trackScreen(this, AnalyticsScreen.BillView);
        ObservableViewModel viewModel = (ListModel) this.viewModel;
        viewModel.notifyFieldChanged(907);
        viewModel.notifyFieldChanged(90);
        if (this.pendingNoViewerDialog) {
            // The brand is formatted into the dialog message.
            AlertDialogFragment.newInstance(getString(R.string.bill_storage_denied_title), String.format(getString(R.string.bill_storage_denied_message), Environments.PROD_ENVIRONMENT)).show(getParentFragmentManager(), "no_pdf_viewer_dialog");
            this.pendingNoViewerDialog = false;
        }
        ContextCompat.registerReceiver(requireActivity(), this.downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), 4);
        super.N();
        requestBillLoad();
    }

    @Override
    public final void onDialogDismissed(int id) {
    }

    /**
     * Starts a load only when the ListModel is neither loaded nor loading, so calls from N and
     * from event 210 never stack.
     */
    public final void requestBillLoad() {
        if (!((ListModel) viewModel).isLoaded() && !((ListModel) viewModel).isLoading()) {
            ((ListModel) viewModel).loadAccount(new SwitchingCallback(1, this));
        }
    }

    /**
     * Shows the progress dialog, then asks the bill service for the bill by account name and date
     * text; PdfDownloadListener gets the result.
     */
    public final void downloadBillPdf() {
        progressDialog.show();
        ListModel viewModel = (ListModel) this.viewModel;
        PdfDownloadListener downloadListener = new PdfDownloadListener(this);
        Account2 account = viewModel.accountService.getAccount();
        // Brands passing isSupportedUtilityBrand send the bill's own date text; others send
        // billDate formatted by CalendarFactory.dateFormat.
        String text = AccessibilityUtils.isSupportedUtilityBrand() ? viewModel.getBill().billDateText : CalendarFactory.dateFormat.format(viewModel.getBill().billDate);
        if (account != null) {
            String name = account.name;
            viewModel.billService.downloadBill(name, text, downloadListener);
        }
    }

    /**
     * Every cast of viewModel to ListModel in this file depends on this returning a ListModel.
     */
    @Override
    public final AccountViewModel getViewModel() {
        return new ListModel();
    }

    /**
     * Passes the account's utility as argAccountDetails; the result comes back to C as request
     * 755.
     */
    public final void startAutoPayFlow() {
        Intent intent = new Intent(requireActivity(), AutoPayActivity.class);
        intent.putExtra("argAccountDetails", ((ListModel) viewModel).accountService.getAccount().utility);
        startActivityForResult(intent, 755, null);
    }

    /**
     * Wraps the file in a FileProvider content URI with read permission granted, so the PDF app
     * can open it; NO_HISTORY keeps the viewer out of the back stack.
     */
    public final void openPdfFile(File file) {
        try {
            Uri uri = FileProvider.getUriForFile(requireContext(), "com.ifactorconsulting.delmarva.fileprovider", file);
            startActivity(new Intent("android.intent.action.VIEW").setDataAndType(uri, "application/pdf").setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (ActivityNotFoundException exception) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", 836);
            bundle.putString("title", getString(R.string.bill_no_pdf_viewer_title));
            bundle.putString("message", getString(R.string.bill_no_pdf_viewer_message));
            bundle.putString("okButton", getString(R.string.bill_no_pdf_viewer_ok));
            bundle.putBoolean("isCancelable", true);
            AlertDialogFragment.fromBundle(bundle).show(getParentFragmentManager(), "no_pdf_viewer_dialog");
        }
    }

    public final void openPrepaidPage() {
        String url = getResources().getString(R.string.prepaid_page_url_format, WebsiteUrls.getWebsiteUrl());
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        ListModel viewModel = (ListModel) this.viewModel;
        // Logs PrePaidEnrolled only when details are loaded, with no error, load or update under
        // way, and the payment type is PREPAID; any other state logs PrePaidPending.
        Analytics.logEvent(viewModel.accountDetails != null && !viewModel.hasLoadError() && !viewModel.isLoading() && !viewModel.isUpdating() && viewModel.paymentType == ListModel.PaymentType.PREPAID ? "PrePaidEnrolled" : "PrePaidPending");
    }

    /**
     * A pending payment opens an info modal instead of autopay setup; otherwise the autopay flow
     * starts.
     */
    public final void openModalOrAutoPay() {
        if (((ListModel) viewModel).hasPendingPayment()) {
            Intent intent = new Intent(requireActivity(), ModalActivity.class);
            String str = "modalTitle";
            intent.putExtra(str, getString(R.string.bill_pending_payment_modal_title));
            str = "layoutId";
            intent.putExtra(str, 2131558640);
            startActivity(intent);
        } else {
            startAutoPayFlow();
        }
    }

    /**
     * Does nothing without an account; the result returns to C as request 632.
     */
    public final void openBillingOffer() {
        if (((ListModel) viewModel).accountService.getAccount() != null) {
            Analytics.logEvent("BillingOfferComplete");
            startActivityForResult(new Intent(requireActivity(), AccountActivityActivity.class), 632, null);
        }
    }

    /**
     * Shown when a downloaded bill can't be found or opened; it also logs analytics and page
     * events.
     */
    public final void showPdfError() {
        AlertDialogFragment.newInstance("", getString(R.string.bill_pdf_error)).show(getParentFragmentManager(), "error_getting_pdf");
        Analytics.logEvent("BillViewCurrentError");
        EventLogger.logPageEvent(BillEvents.screen, BillEvents.Event.current_pdf_not_available);
    }

    /**
     * Does nothing until account details are loaded. It picks the first match of pending payment,
     * scheduled autopay or amount due and shows a confirm dialog; if none match, it opens the
     * payment screen at once. Either path starts that screen as request 412.
     */
    public final void showPaymentDialog() {
        if (((ListModel) this.viewModel).getAccountDetails() != null) {
            String message = "";
            String title = "";
            // Despite their names, message holds the dialog title and title the body, as setTitle
            // and setMessage below show.
            boolean paymentDialogRequired = false;
            if (((ListModel) this.viewModel).hasPendingPayment()) {
                message = getString(R.string.bill_pending_payment_message);
                title = getString(R.string.bill_pending_payment_title);
                paymentDialogRequired = true;
            } else {
                ListModel listModel = (ListModel) this.viewModel;
                AccountDetails accountDetails = listModel.accountDetails;
                if (accountDetails != null && accountDetails.autoPayScheduled) {
                    message = getString(R.string.bill_autopay_scheduled_message);
                    title = getString(R.string.bill_autopay_scheduled_title);
                    paymentDialogRequired = true;
                } else if (AmountParser.hasAmountDue(listModel.accountService.getAccount())) {
                    message = getString(R.string.bill_amount_due_title);
                    String pattern = getString(R.string.bill_amount_due_message);
                    ListModel listModel1 = (ListModel) this.viewModel;
                    Double amount = AmountParser.getAmountDue(listModel1.accountService.getAccount());
                    String mAmountDue = listModel1.currencyFormat.format(amount);
                    // Example: 42.5 due with no due date fills the pattern with the
                    // currency-formatted amount and "--".
                    String mDueDate = "--";
                    ListModel listModel2 = (ListModel) this.viewModel;
                    MoveServiceApi get = listModel2.accountService;
                    if (AmountParser.getDueDate(get.getAccount()) != null) {
                        Date amount2 = AmountParser.getDueDate(get.getAccount());
                        mDueDate = listModel2.dueDateFormat.format(amount2);
                    }
                    title = String.format(Locale.US, pattern, mAmountDue, mDueDate);
                    paymentDialogRequired = true;
                }
            }
            if (paymentDialogRequired) {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setTitle(message);
                builder.setMessage(title);
                builder.setPositiveButton(getString(R.string.unauth_move_verify_cta), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        BillViewFragment.this.startActivityForResult(new Intent(BillViewFragment.this.requireActivity(), NewPaymentActivity.class), 412, null);
                    }
                });
                builder.setNegativeButton(getString(R.string.unauth_move_not_found_cancel), null);
                // Not cancelable, so the dialog closes only through one of its two buttons.
                builder.setCancelable(false);
                builder.show();
            } else {
                startActivityForResult(new Intent(requireActivity(), NewPaymentActivity.class), 412, null);
            }
        }
    }

    /**
     * An enrolled result opens the modal with startActivity; an unenrolled one goes through
     * modalLauncher, so its result is handled by TeltaLorRealmProxy.
     */
    public final void showEnrollmentModal(double amount, boolean enrolled) {
        Intent intent = new Intent(requireActivity(), ModalActivity.class);
        String str = "modalTitle";
        if (enrolled) {
            intent.putExtra(str, getString(R.string.bill_autopay_enrolled_title));
            // Example: 120.5 is formatted as US currency, $120.50, into the body; 0.0 or less uses
            // the body without an amount.
            if (amount > 0.0) {
                NumberFormat mCurrency = NumberFormat.getCurrencyInstance(Locale.US);
                Object[] args = new Object[1];
                args[0] = mCurrency.format(amount);
                intent.putExtra("modalBody", getResources().getString(R.string.bill_autopay_enrolled_body_amount, args));
            } else {
                intent.putExtra("modalBody", getString(R.string.bill_autopay_enrolled_body));
            }
            intent.putExtra("modalImage", R.drawable.img_autopay_modal);
            startActivity(intent);
            return;
        }
        intent.putExtra(str, getString(R.string.bill_autopay_unenrolled_title));
        intent.putExtra("modalBody", getString(R.string.bill_autopay_unenrolled_body));
        intent.putExtra("modalImage", R.drawable.img_autopay_modal);
        // Only the brands checked here get a button on the unenrolled modal.
        if (Environments.PROD_ENVIRONMENT == Brand.BGE || AccessibilityUtils.isSupportedUtilityBrand()) {
            intent.putExtra("modalButton", getString(R.string.bill_autopay_unenrolled_button));
        }
        this.modalLauncher.launch(intent);
    }

    /**
     * Registered in E for update-bill-assistance broadcasts; it refreshes the assistance data
     * through a method chosen per brand.
     */
    public class BillUpdateReceiver extends BroadcastReceiver {
        public BillUpdateReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (Environments.PROD_ENVIRONMENT == Brand.BGE) {
                ((ListModel) BillViewFragment.this.viewModel).refreshAssistancePrograms();
            } else {
                ((ListModel) BillViewFragment.this.viewModel).refreshBillAssistance();
            }
        }
    }

    /**
     * Handles download-complete broadcasts: it closes the progress dialog and opens the download
     * by its id, which becomes -1 when the extra is missing. Any exception from the lookup or the
     * opening shows the PDF error and logs it.
     */
    public class DownloadCompleteReceiver extends BroadcastReceiver {
        public DownloadCompleteReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            progressDialog.dismiss();
            long referenceId = intent.getLongExtra("extra_download_id", -1L);
            try {
                BillViewFragment.openDownloadedPdf(BillViewFragment.this, referenceId);
            } catch (Exception exception) {
                AlertDialogFragment.newInstance("", getString(R.string.bill_pdf_error)).show(getParentFragmentManager(), "error_getting_pdf");
                Analytics.logError("BillViewCurrentError", 5, exception.getMessage());
                EventLogger.logPageEvent(BillEvents.screen, BillEvents.Event.current_pdf_not_available);
            }
        }
    }

    /**
     * Looks up the download by id and opens its file only when it finished and has a local URI; an
     * unknown id, any other status or no URI shows the PDF error. The cursor is closed in finally
     * on every path.
     */
    public static void openDownloadedPdf(BillViewFragment billViewFragment, long j) {
        DownloadManager.Query query;
        DownloadManager downloadManager = (DownloadManager) billViewFragment.requireActivity().getSystemService("download");
        query = new DownloadManager.Query();
        query.setFilterById(j);
        Cursor cursor = downloadManager.query(query);
        try {
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex("status");
            int status = cursor.getInt(columnIndex);
            int columnIndex2 = cursor.getColumnIndex("local_uri");
            String filePath = cursor.getString(columnIndex2);
            // 8 = DownloadManager.STATUS_SUCCESSFUL
            if (status == 8 && filePath != null) {
                billViewFragment.openPdfFile(new File(filePath.replaceFirst("file:/+", "/")));
            } else {
                billViewFragment.showPdfError();
            }
        } else {
            billViewFragment.showPdfError();
        }
        } finally {
            cursor.close();
        }
    }
}
