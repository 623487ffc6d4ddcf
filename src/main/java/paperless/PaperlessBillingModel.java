package paperless;

import com.draratix.mobile.DraratixMobileApplication;
import com.google.android.gms.internal.measurement.B_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import app.account.ObservableViewModel;
import app.billing3.Account2;
import app.service.ReportDataApi;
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

    public PaperlessBillingModel() {
        DraratixMobileApplication.serviceFactory.getUserManager().fetchAccounts(response -> {
            ArrayList<BillLine> lines = new ArrayList<>();
            if (response.a() && response.a != null) {
                for (Account2 account : (List<Account2>) response.a) {
                    if (account.utility == null) continue;
                    AccountDetails details = new AccountDetails();
                    details.id = account.utility.accountNumber;
                    details.paperless = account.utility.eBillEnrollment;
                    details.paperlessEligible = account.utility.eBillEligible;
                    lines.add(new BillLine(details));
                }
            }
            bills = lines;
            loading = false;
            notifyFieldChanged(478);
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
        notifyFieldChanged(478);
    }

    /** Sends one request per queued line; the first failure, or the end of the queue, goes to the handler. */
    public final void submit(final Queue<BillLine> queue, final ResponseCallback handler) {
        final BillLine line = queue.poll();
        if (line == null) {
            loading = false;
            notifyFieldChanged(922);
            handler.onResult(new B_2(Boolean.TRUE, null));
            return;
        }
        loading = true;
        notifyFieldChanged(922);
        ResponseCallback next = response -> {
            if (!response.a()) {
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
