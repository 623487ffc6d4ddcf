package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import charts.ChartSummary;

/** Binding base of layout activity_bill_breakdown (ChartSummaryBinding): the bill's three amounts and their labels. */
public abstract class OutageActionClickListener extends ViewDataBinding {
    public final TextView billAmount;
    public final TextView billLabel;
    public final TextView currentAmount;
    public final TextView currentLabel;
    public final TextView previousAmount;
    public final TextView previousLabel;
    public ChartSummary summary;

    protected OutageActionClickListener(DataBindingComponent bindingComponent, View root, TextView billAmount, TextView billLabel,
                                        TextView currentAmount, TextView currentLabel, TextView previousAmount, TextView previousLabel) {
        super(bindingComponent, root, 1);
        this.billAmount = billAmount;
        this.billLabel = billLabel;
        this.currentAmount = currentAmount;
        this.currentLabel = currentLabel;
        this.previousAmount = previousAmount;
        this.previousLabel = previousLabel;
    }

    public abstract void setSummary(ChartSummary summary);
}
