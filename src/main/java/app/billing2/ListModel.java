package app.billing2;

import android.app.DownloadManager;
import android.net.Uri;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import app.account.AccountViewModel;
import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.billing3.BillingBalance;
import app.billing3.BudgetBillingInfo;
import app.billing3.PostalAddress;
import app.billing3.TimedValue;
import app.config.service.CustomerType;
import app.service.ResponseCallback;
import app.util.CalendarFactory;
import com.draratix.mobile.DraratixMobileApplication;
import app.service.ApiResponse;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The bill screen's model: the selected account's details and bill, and the flags the bill actions read. */
public class ListModel extends AccountViewModel {
    public enum PaymentType { POSTPAID, PREPAID }
    public enum LoadState { LOADING, LOADED, ERROR }

    public AccountDetails accountDetails;
    public PaymentType paymentType = PaymentType.POSTPAID;
    public LoadState billState = LoadState.LOADING;
    public BudgetBillingInfo budgetInfo = new BudgetBillingInfo();
    public boolean accountInfoLoading;
    public boolean billsLoading;
    public final BillSummary billSummary = new BillSummary();
    public boolean outageNotice, refreshRequired;
    public final MutableLiveData<Account2> accountLiveData = new MutableLiveData<>();
    public final ObservableField<String> customerNumberSource = new ObservableField<>();
    public final CustomerInfo customerInfo = new CustomerInfo();
    public final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
    public final SimpleDateFormat dueDateFormat = CalendarFactory.createDateFormat("MM/dd/yyyy");
    public final BillService billService = new BillService();

    public ListModel() {
        // Every change republishes the selected account and its details.
        addObserver(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                Account2 account = getAccount();
                accountDetails = account != null ? account.utility : null;
                // an active prepaid account (prepaid_status ACTIVE: 0) pays as it goes: the tab shows its prepaid banner
                paymentType = accountDetails != null && accountDetails.accountStatus == 0 ? PaymentType.PREPAID : PaymentType.POSTPAID;
                if (account != null && accountLiveData.getValue() != account) accountLiveData.postValue(account);
                customerNumberSource.set(customer.getNumber());
                // a finished load announces the account (212), which the bill screen hands to its comparison
                if (propertyId == 0 && isLoaded() && accountDetails != null) {
                    notifyPropertyChanged(com.draratix.mobile.BR.customerAccounts);
                    // and the account's budget billing info (the Budget row hands it to the budget screens)
                    if (!accountInfoLoading) {
                        accountInfoLoading = true;
                        ((app.service.ReportDataApi) DraratixMobileApplication.serviceFactory.reportData.getValue()).fetchBudgetBilling(accountDetails.accountNumber, new AccountInfoCallback(ListModel.this));
                    }
                }
            }
        });
    }

    public AccountDetails getAccountDetails() {
        Account2 account = getAccount();
        return accountDetails != null ? accountDetails : account != null ? account.utility : null;
    }

    public void refresh(boolean force) { refresh(force, false); }
    public void reload(boolean force) { refresh(force, false); }
    public void reload(boolean force, boolean silent) { refresh(force, silent); }
    public void loadComparison(boolean force, boolean silent) { refresh(force, silent); }
    public void refreshAssistancePrograms() { refresh(true, true); }
    public void refreshBillAssistance() { refresh(true, true); }

    /** Starts the screen's load; the callback gets the service settings (none known here), then loads the account. */
    public void loadAccount(ResponseCallback<?> callback) {
        callback.onResult(new ApiResponse(null, null));
    }

    public boolean hasPendingPayment() {
        AccountDetails details = getAccountDetails();
        return details != null && details.hasPendingPayment;
    }

    public AccountFlags getAccountFlags() {
        AccountDetails details = getAccountDetails();
        AccountFlags flags = new AccountFlags();
        if (details != null) {
            flags.autoPay = details.autoPay;
            flags.cashOnly = details.cashOnly;
            flags.address = details.postalAddress;
        }
        return flags;
    }

    /** The latest bill: its date (as text too) and the PDF document. */
    public BillData getBill() {
        AccountDetails details = getAccountDetails();
        BillingBalance balance = details != null ? details.getBillingBalance() : null;
        BillData bill = new BillData();
        if (balance != null) {
            bill.billDate = balance.billDate;
            bill.billDateText = balance.billDate != null ? CalendarFactory.dateFormat.format(balance.billDate) : null;
            bill.pdfUrl = balance.documentId;
        }
        return bill;
    }

    public BillData getBillData() { return getBill(); }

    /** The bill list arrived (BillLoadCallback): the bills can be shown. */
    public void onBillsLoaded() {
        billState = LoadState.LOADED;
        notifyFieldChanged(907);
        notifyFieldChanged(90);
    }

    public static final class BillSummary {
        public java.util.List<app.billing3.Bill> bills;
    }

    public static final class AccountFlags {
        public boolean autoPay;
        public Boolean cashOnly = Boolean.FALSE;
        public PostalAddress address;
    }

    public static final class BillData {
        public Date billDate;
        public String billDateText;
        public String pdfUrl;
    }

    public final class CustomerInfo {
        public CustomerType getCustomerType() {
            AccountDetails details = getAccountDetails();
            return details != null && !details.residential ? CustomerType.Commercial : CustomerType.Residential;
        }
    }

    /** Fetches a bill PDF through the system download manager; the reply's timestamp carries the download id. */
    public static final class BillService {
        public void downloadBill(String accountNumber, String billDate, ResponseCallback<TimedValue> callback) {
            String url = app.config.service.ServiceConfig.getBaseUrl(app.config.service.ServiceConfig.currentEnvironment) + "/auth/accounts/" + accountNumber + "/billing/pdf?bill_date=" + billDate;
            DownloadManager manager = (DownloadManager) DraratixMobileApplication.INSTANCE.getSystemService("download");
            // signed like the app's API calls; saved in the app's downloads folder, where the FileProvider serves it
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url)).setTitle("bill_" + accountNumber + ".pdf").setMimeType("application/pdf")
                    .addRequestHeader("Authorization", "Bearer " + DraratixMobileApplication.INSTANCE.getUserManager().getToken())
                    .setDestinationInExternalFilesDir(DraratixMobileApplication.INSTANCE, android.os.Environment.DIRECTORY_DOWNLOADS, "bill_" + accountNumber + ".pdf");
            long id = manager.enqueue(request);
            callback.onResult(new ApiResponse(new TimedValue(id, null), null));
        }
    }
}
