package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import billing.BillingHistoryViewModel;

/**
 * Layout binding for a button above a list, driven by a single billing history model.
 */
public abstract class ButtonListBinding extends N1.j_2 {

    public static final int DEFAULT_VALUE = 0;

    public final Button button;

    public final RecyclerView list;

    public BillingHistoryViewModel model;

    public abstract void setModel(BillingHistoryViewModel model);

    public ButtonListBinding(N1.d_2 bindingComponent, View view, Button button, RecyclerView recyclerView) {
        super(bindingComponent, view, 1);
        this.button = button;
        this.list = recyclerView;
    }
}
