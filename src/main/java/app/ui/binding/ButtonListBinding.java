/*
 * Abstract data binding holder for a screen with one button and one RecyclerView, driven by a
 * BillingHistoryViewModel. The base ViewDataBinding gets one observable slot, which subclasses use
 * to watch the model; setModel is left to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import billing.BillingHistoryViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final Button button;

    public final RecyclerView list;

    public BillingHistoryViewModel model;

    public abstract void setModel(BillingHistoryViewModel model);

    public ButtonListBinding(DataBindingComponent bindingComponent, View view, Button button, RecyclerView recyclerView) {
        super(bindingComponent, view, 1);
        this.button = button;
        this.list = recyclerView;
    }
}
