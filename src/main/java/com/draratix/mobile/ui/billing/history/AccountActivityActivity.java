package com.draratix.mobile.ui.billing.history;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.billing.ui.FilterOption;
import app.billing.ui.PdfDownloadActivity;
import app.billing.ui.PrimaryAction;
import app.billing.ui.SecondaryAction;
import app.billing.ui.SortOption;
import app.billing2.ListModel;
import app.billing3.Account2;
import app.billing3.Activity2;
import app.billing3.TimedValue;
import app.binding.StringResourceProvider;
import app.service.ResponseCallback;
import app.ui.binding.ButtonListBinding;
import billing.BillingHistoryViewModel;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;

/**
 * The account activity (billing history) screen the bill and home screens open: the list of fragment_account_activity
 * (BillingAdapter) with its AutoPay offers, upcoming and past entries and their "view more" screens; a row opens the
 * entry's details, or for a bill its PDF (PdfDownloadActivity).
 */
public class AccountActivityActivity extends PdfDownloadActivity<BillingHistoryViewModel> {
    public static final int NO_ID = 0;
    public static final int DEFAULT_CODE = 0;

    public ButtonListBinding binding;

    @Override
    protected BillingHistoryViewModel createViewModel() {
        return new BillingHistoryViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.stringResolver = new StringResourceProvider(DraratixMobileApplication.INSTANCE);
        viewModel.fetch = new PrimaryAction(this);
        viewModel.enroll = new SecondaryAction(this, 0);
        viewModel.onBillingItemClicked = new ItemClickListener(this);
        viewModel.viewMoreUpcoming = new FilterOption(0, this);
        viewModel.viewMorePrevious = new SortOption(this);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_account_activity, null, false);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.setModel(viewModel);
        setContentView(binding.getRoot());
    }

    /** Loads the list each time the screen shows, so a payment changed or cancelled on a screen it opened shows as it now is;
     *  back from AutoPay started here, the account's details are fetched first, so the AutoPay offer follows its enrollment. */
    @Override
    public void onResume() {
        super.onResume();
        if (viewModel.autoPayStarted) {
            viewModel.autoPayStarted = false;
            viewModel.accountService.fetchAccountDetails(viewModel.accountService.getSelectedAccount(), result -> viewModel.load());
        } else {
            viewModel.load();
        }
    }

    /** The entry whose bill PDF was asked for last. */
    public Activity2 selectedItem;

    /** The list rows' click listener; it keeps the screen the rows belong to. */
    public static final class ItemClickListener {
        public final AccountActivityActivity activity;

        public ItemClickListener(AccountActivityActivity activity) {
            this.activity = activity;
        }
    }

    public void openDetails(Activity2 item) {
        openPaymentDetails(item);
    }

    public boolean isPdfSupported() {
        return android.os.Build.VERSION.SDK_INT >= 21;
    }

    @Override
    public boolean canDownload() {
        return isPdfSupported();
    }

    /** Downloads the selected account's bill of that date, as the Bill tab does. */
    @Override
    public void fetchPdf(String billDate, ResponseCallback<TimedValue> callback) {
        Account2 account = viewModel.accountService.getSelectedAccount();
        if (account != null) {
            new ListModel.BillService().downloadBill(account.accountNumber, billDate, callback);
        }
    }

    /** Opens the PDF of the selected bill entry. */
    public void openPdfViewer() {
        if (selectedItem != null) {
            billDetails = selectedItem;
            startDownload();
        }
    }
}
