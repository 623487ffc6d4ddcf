package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingHistorySummaryViewModel;

/**
 * Base class for a layout with a label and a list, bound to a BillingHistorySummaryViewModel.
 */
public abstract class TextListBinding extends N1.j_2 {

    public static final int DEFAULT_FLAGS;
    public BillingHistorySummaryViewModel mItem;
    public final TextView label;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public TextListBinding(N1.d_2 _bindingComponent, View _root
        , TextView label, RecyclerView recyclerView) {
        // One observable local field, the view model.
        super(_bindingComponent, _root, 1);
        this.label = label;
        this.recyclerView = recyclerView;
    }
    public abstract void setItem(BillingHistorySummaryViewModel item);

}
