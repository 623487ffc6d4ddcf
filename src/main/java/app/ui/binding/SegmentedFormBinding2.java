/*
 * Abstract binding base for a form with a title, two text input fields, a list, a label, a
 * segmented control and a footer, plus a lookup-state view model; concrete layout bindings supply
 * setViewModel and the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.google.android.material.textfield.TextInputEditText;

import K5.AccountLookupState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SegmentedFormBinding2 extends ViewDataBinding {
    public static final int DEFAULT_ID;
    /**
     * This class declares the field but never reads it; assigning it is left to subclasses.
     */
    public AccountLookupState mViewModel;
    public final TextView titleView;
    public final TextInputEditText inputField;
    public final RecyclerView recyclerView;
    public final TextInputEditText secondaryInputField;
    public final TextView label;
    public final DraratixSegmentedControl segmentedControl;
    public final TextView footerView;

    static {
        DEFAULT_ID = 0;
    }

    public SegmentedFormBinding2(DataBindingComponent bindingComponent, View root, TextView titleView, TextInputEditText inputField,
            RecyclerView recyclerView, TextInputEditText secondaryInputField, TextView label,
            DraratixSegmentedControl segmentedControl, TextView footerView) {
        // One local slot is reserved for observed objects. The views arrive already located and
        // are only stored here.
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.inputField = inputField;
        this.recyclerView = recyclerView;
        this.secondaryInputField = secondaryInputField;
        this.label = label;
        this.segmentedControl = segmentedControl;
        this.footerView = footerView;
    }

    public abstract void setViewModel(AccountLookupState viewModel);
}
