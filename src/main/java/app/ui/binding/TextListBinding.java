/*
 * Abstract base that holds a label and a recycler view for a BillingHistorySummaryViewModel, with
 * one observable slot reserved. Subclasses implement setItem for that model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingHistorySummaryViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextListBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public BillingHistorySummaryViewModel mItem;
    public final TextView label;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public TextListBinding(DataBindingComponent _bindingComponent, View _root
        , TextView label, RecyclerView recyclerView) {
        // The count of 1 declares one observable slot, index 0, for the subclass.
        super(_bindingComponent, _root, 1);
        this.label = label;
        this.recyclerView = recyclerView;
    }
    public abstract void setItem(BillingHistorySummaryViewModel item);

}
