package usage;

import app.account.ObservableViewModel;
import app.billing3.UsagePeriod;
import app.billing3.UsageReport;
import app.model.BarItemData;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The off-peak usage bubble chart: up to three periods of the latest year, one bar each. */
public class BubbleModel extends ObservableViewModel {
    public static final SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMM yyyy", Locale.US);
    public static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("MMMM", Locale.US);
    public static final DateTimeFormatter longDateFormat = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US);
    public static final NumberFormat numberFormat = NumberFormat.getPercentInstance(Locale.US);

    public static final class ChartState {
        public UsageReport usageData = new UsageReport();
    }

    public final ChartState chartState = new ChartState();
    public final List<BarItemData> labels = new ArrayList<>();
    public List<UsagePeriod> usages = new ArrayList<>();
    public String year;
    public int selectedIndex;
    public boolean loading;
    public boolean refreshing;
    public boolean error;
    public boolean smartEnergy;

    public boolean hasUsages() {
        return usages != null && !usages.isEmpty();
    }
}
