/*
 * Abstract data-binding base holding three text views and a BudgetBillViewModel; subclasses
 * implement setModel to take a new model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.billing.BudgetBillViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;

    /**
     * The three text views are final and assigned once, in the constructor's parameter order.
     */
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public BudgetBillViewModel model;

    public ThreeTextBinding(DataBindingComponent bindable,
                               View root,
                               TextView firstText,
                               TextView secondText,
                               TextView thirdText) {
        super(bindable, root, 1);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setModel(BudgetBillViewModel model);
}
