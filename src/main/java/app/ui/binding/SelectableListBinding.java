/*
 * Abstract base for paperless-billing rows. It holds a checkbox, a recycler view and the
 * PaperlessBillingModel in mItem, and reserves one observable slot, which BillItemBinding uses for
 * the model. Subclasses implement setItem to store the model and mark it for rebinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import paperless.PaperlessBillingModel;

import com.draratix.mobile.ui.common.control.IndeterminateCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SelectableListBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    public PaperlessBillingModel mItem;
    public final IndeterminateCheckBox checkBox;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public SelectableListBinding(DataBindingComponent _bindingComponent, View _root
        , IndeterminateCheckBox checkBox, RecyclerView recyclerView) {
        // The count of 1 declares observable slot 0, where BillItemBinding registers the model.
        super(_bindingComponent, _root, 1);
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
    }
    public abstract void setItem(PaperlessBillingModel item);

}
