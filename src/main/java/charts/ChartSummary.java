package charts;

import androidx.databinding.BaseObservable;
import app.billing3.AccountDetails;
import app.billing3.BillingBalance;
import app.service.StringResolver;
import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.common.control.PieChartView;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/** The bill breakdown (activity_bill_breakdown): the latest bill's delivery, supply and taxes, as amounts and pie slices. */
public class ChartSummary extends BaseObservable {
    public static final NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.US);
    public final Source source;
    public final StringResolver stringProvider = DraratixMobileApplication.serviceFactory.getStringResolver();
    public final ArrayList<PieChartView.Slice> slices = new ArrayList<>();

    public ChartSummary(AccountDetails details) {
        source = new Source(details);
        BillingBalance balance = source.latest().billing.balance;
        slices.add(new PieChartView.Slice(0xFF2E7D32, (float) balance.deliveryCharges));
        slices.add(new PieChartView.Slice(0xFF1565C0, (float) balance.supplyCharges));
        slices.add(new PieChartView.Slice(0xFFF9A825, (float) balance.taxesAndFees));
    }

    /** The account whose bill is broken down. */
    public static final class Source {
        public final AccountDetails details;

        Source(AccountDetails details) { this.details = details; }

        /** The latest bill: the account's billing balance (an empty one before any bill). */
        public Bill latest() {
            BillingBalance balance = details != null ? details.getBillingBalance() : null;
            return new Bill(balance != null ? balance : new BillingBalance());
        }
    }

    public static final class Bill {
        public final Billing billing;
        Bill(BillingBalance balance) { billing = new Billing(balance); }
    }

    public static final class Billing {
        public final BillingBalance balance;
        Billing(BillingBalance balance) { this.balance = balance; }
    }
}
