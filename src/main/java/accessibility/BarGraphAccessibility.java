package accessibility;

import android.content.Context;

import app.billing3.Usage;
import app.mibetec.MibeTecViewModel;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.control.BarGraphView;

/**
 * The Home usage card's bar descriptions, from its MibeTecViewModel: bar 0 is the previous period,
 * bar 1 the current one (the order of the model's bar items).
 */
public final class BarGraphAccessibility implements BarGraphView.AccessibilityProvider {
    public final Object owner;

    public BarGraphAccessibility(Object owner) {
        this.owner = owner;
    }

    @Override
    public String getDescription(Context context, int index) {
        MibeTecViewModel model = (MibeTecViewModel) owner;
        Usage usage = model.accountDetails;
        if (usage == null) return "";
        Usage.Period period = index == 0 ? usage.previous : usage.current;
        if (period == null) return "";
        // start date, end date, charges, usage
        return model.stringResourceService.getString(R.string.home_usage_bar_description, MibeTecViewModel.monthDayLongFormat.format(period.start),
                MibeTecViewModel.monthDayLongFormat.format(period.end), MibeTecViewModel.currencyFormat.format(period.minimum),
                String.valueOf((int) period.maximum));
    }
}
