package paperless;

import com.draratix.mobile.DraratixMobileApplication;
import app.service.ApiResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import app.account.ObservableViewModel;
import app.billing3.Account2;
import app.service.ReportDataApi;
import app.service.StringResolver;
import app.service.ResponseCallback;
import model.AccountDetails;

/**
 * The accounts of the paperless screen (property 478 = the list, 922 = a selection changed) and the
 * submit that enrolls or unenrolls them one by one.
 */
public final class PaperlessBillingModel extends ObservableViewModel {
    public ArrayList<BillLine> bills = new ArrayList<>();
    public boolean loading = true;
    /** Direction of the submit (true = enrolling), set from the first changed line. */
    public Boolean enrolling;
    public final ReportDataApi billingApi = DraratixMobileApplication.serviceFactory.reportData.getValue();
    /** What the layout (activity_paperless_billing, BillItemBinding) reads. */
    public final StringResolver resolver = DraratixMobileApplication.serviceFactory.getStringResolver();
    public ArrayList<BillLine> lines = bills;
    public final ArrayList<Entry> entries = new ArrayList<>();
    public final Selection selection = new Selection();
    public String dateText;
    /** The enroll-all box: true all selected, false none, null some. */
    public Boolean checked = Boolean.FALSE;

    /** One of the customer's accounts as the account list gave it. */
    public static final class Entry {
        public final Account2 account;
        Entry(Account2 account) { this.account = account; }
    }

    /** The account the app has selected, else the first of the list. */
    public final class Selection {
        public Entry getSelected() {
            Account2 selected = DraratixMobileApplication.serviceFactory.getMoveServiceApi().getSelectedAccount();
            return new Entry(selected != null || entries.isEmpty() ? selected : entries.get(0).account);
        }
    }

    public final boolean isSingleBill() {
        return bills.size() == 1;
    }

    /** Sets the enroll-all box (property 415) from the rows. */
    public void updateChecked() {
        boolean all = true, none = true;
        for (BillLine line : bills) {
            if (!line.account.paperlessEligible) continue;
            if (line.selected) none = false; else all = false;
        }
        checked = all && !none ? Boolean.TRUE : none ? Boolean.FALSE : null;
        notifyFieldChanged(415);
    }

    public PaperlessBillingModel() {
        DraratixMobileApplication.serviceFactory.getUserManager().fetchAccounts(response ->
                load(response.isSuccessful() && response.data != null ? (List<Account2>) response.data : new ArrayList<>(), 0, new ArrayList<>()));
    }

    /** Adds the accounts one by one, loading each one's details (the e-bill flags) as the server holds them now. */
    private void load(List<Account2> accounts, int index, ArrayList<BillLine> lines) {
        if (index == accounts.size()) {
            bills = this.lines = lines;
            updateChecked();
            loading = false;
            notifyFieldChanged(480);
            notifyFieldChanged(478);
            return;
        }
        Account2 account = accounts.get(index);
        DraratixMobileApplication.serviceFactory.getUserManager().fetchAccountDetails(account, response -> {
            if (response.isSuccessful() && response.data instanceof app.billing3.AccountDetails) account.utility = (app.billing3.AccountDetails) response.data;
            if (account.utility != null) {
                AccountDetails details = new AccountDetails();
                details.id = account.utility.accountNumber;
                details.paperless = account.utility.eBillEnrollment;
                details.paperlessEligible = account.utility.eBillEligible;
                lines.add(new BillLine(details));
                entries.add(new Entry(account));
            }
            load(accounts, index + 1, lines);
        });
    }

    /** Every eligible account is selected (and there is at least one). */
    public final boolean isAllPaperless() {
        boolean any = false;
        for (BillLine line : bills) {
            if (!line.account.paperlessEligible) continue;
            if (!line.selected) return false;
            any = true;
        }
        return any;
    }

    public final boolean hasChanges() {
        for (BillLine line : bills) {
            if (line.account.paperlessEligible && line.selected != line.account.paperless) return true;
        }
        return false;
    }

    public final boolean isEnrolled() {
        return Boolean.TRUE.equals(enrolling);
    }

    public final void selectAll(boolean selected) {
        for (BillLine line : bills) {
            if (line.account.paperlessEligible) line.selected = selected;
        }
        updateChecked();
        notifyFieldChanged(478);
    }

    /** Sends one request per queued line; the first failure, or the end of the queue, goes to the handler. */
    public final void submit(final Queue<BillLine> queue, final ResponseCallback handler) {
        final BillLine line = queue.poll();
        if (line == null) {
            loading = false;
            notifyFieldChanged(922);
            handler.onResult(new ApiResponse(Boolean.TRUE, null));
            return;
        }
        loading = true;
        notifyFieldChanged(922);
        ResponseCallback next = response -> {
            if (!response.isSuccessful()) {
                loading = false;
                notifyFieldChanged(922);
                handler.onResult(response);
                return;
            }
            line.account.paperless = line.selected;
            submit(queue, handler);
        };
        if (line.selected) {
            billingApi.fetchPaperless(line.account.id, next);
        } else {
            billingApi.fetchPaperlessStatus(line.account.id, "unenroll", next);
        }
    }
}
