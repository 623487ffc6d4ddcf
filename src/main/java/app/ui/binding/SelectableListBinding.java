package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bill.BillModel;

import com.draratix.mobile.ui.common.control.IndeterminateCheckBox;

/**
 * Base class for a layout that has a tri-state check box and a list; subclasses bind a BillModel.
 */
public abstract class SelectableListBinding extends N1.j_2 {

    public static final int DEFAULT_FLAGS;
    public BillModel mItem;
    public final IndeterminateCheckBox checkBox;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public SelectableListBinding(N1.d_2 _bindingComponent, View _root
        , IndeterminateCheckBox checkBox, RecyclerView recyclerView) {
        // One observable local field, the item.
        super(_bindingComponent, _root, 1);
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
    }
    public abstract void setItem(BillModel item);

}
