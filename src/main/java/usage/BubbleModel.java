package usage;

import app.account.ObservableViewModel;
import app.billing3.UsagePeriod;
import app.billing3.UsageReport;
import app.model.BarItemData;
import app.util.CalendarFactory;

import android.content.Intent;
import android.view.View;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.usage.opower.OpowerWidgetActivity;
import opower.OpowerWidgetType;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The off-peak usage bubble chart (ResultCardBinding, activity_ser_pts): up to three periods of the latest year, one bar
 *  each; the speech bubble shows the selected one. */
public class BubbleModel extends ObservableViewModel {
    public static final SimpleDateFormat monthYearFormat = CalendarFactory.createDateFormat("MMM yyyy");
    public static final SimpleDateFormat shortDateFormat = CalendarFactory.createDateFormat("MMMM");
    public static final DateTimeFormatter longDateFormat = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US);
    public static final NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.US);
    /** The selected period's start and end times and its day, and its value, as the speech bubble shows them. */
    public static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
    public static final SimpleDateFormat DATE_FORMAT = CalendarFactory.createDateFormat("EEE, MMM d");
    public static final NumberFormat VALUE_FORMAT = numberFormat;

    public static final class ChartState {
        public UsageReport usageData = new UsageReport();
    }

    public final ChartState chartState = new ChartState();
    /** The graph's bars; labels is the same list. */
    public final ArrayList<BarItemData> bars = new ArrayList<>();
    public final List<BarItemData> labels = bars;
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

    public boolean hasData() {
        return hasUsages();
    }

    /** The period of the selected bar, or null with no selection. */
    public UsagePeriod getSelectedBar() {
        return usages != null && selectedIndex >= 0 && selectedIndex < usages.size() ? usages.get(selectedIndex) : null;
    }

    /** The speech bubble's arrow: the middle of the selected bar, as a fraction of the graph's width; -1 for none. */
    public float getBubblePosition() {
        return getSelectedBar() == null ? -1f : (selectedIndex + 0.5f) / bars.size();
    }

    public String getTotalText() {
        return getSelectedBar() == null ? "--" : value(getSelectedBar().kwh);
    }

    public String getDetailText() {
        return getSelectedBar() == null ? "--" : value(getSelectedBar().peak);
    }

    public String getNoteText() {
        return getSelectedBar() == null ? "--" : value(getSelectedBar().cost);
    }

    private static String value(double v) {
        return String.format(Locale.US, com.draratix.mobile.DraratixMobileApplication.instance.getString(R.string.usage_table_value_format), v);
    }

    /** The card's button opens the Smart Energy Rewards widget, as the Usage tab's rewards row does. */
    public void onActionClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), OpowerWidgetActivity.class)
                .putExtra("com.draratix.mobile.OpowerWidgetName", OpowerWidgetType.SER));
    }
}
