package usage;

import android.content.res.Resources;
import app.account.ObservableViewModel;
import app.billing3.UsagePeriod;
import app.service.MoveServiceApi;
import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.common.container.TableView;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/** The usage score table's state; it reads the usage periods of the selected account through service. */
public class ScoreTableAdapter extends ObservableViewModel {
    /** The row's period end, as TableView's first column shows it. */
    public static final SimpleDateFormat endFormat = new SimpleDateFormat("MM/dd/yy", Locale.US);
    /** The off-peak share, as TableView's second column shows it. */
    public static final NumberFormat offPeakFormat = new DecimalFormat("0.#");
    /** The summed cost of the periods, as TableViewBinding's total shows it. */
    public static final NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.US);
    public static final SimpleDateFormat dateFormat = endFormat;

    public MoveServiceApi service;
    public final Resources resources = DraratixMobileApplication.instance.getResources();

    /** TableView's adapter: one row per usage period. */
    public final class ScoreTableRows extends TableView.TableAdapter {
        public final ScoreTableAdapter owner = ScoreTableAdapter.this;
        public final List<UsagePeriod> rows;

        public ScoreTableRows(List<UsagePeriod> rows) {
            this.rows = rows;
        }
    }
}
