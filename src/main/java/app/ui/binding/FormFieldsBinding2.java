/*
 * Abstract base that holds the views of a start-date form and the StartDateViewModel they show.
 * The views are a button input wrapper, a segmented control, and several icon and label pairs. A
 * concrete subclass supplies the views from the layout and implements setItem for the model. The
 * constructor reserves one observable slot in ViewDataBinding for subclasses to use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.moving.StartDateViewModel;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FormFieldsBinding2 extends ViewDataBinding {

    /**
     * This is always 0 and is set once in the static block.
     */
    public static final int DEFAULT_FLAGS;
    public StartDateViewModel mItem;
    public final DraratixButtonInputWrapper inputWrapper;
    public final ImageView icon1;
    public final TextView label1;
    public final DraratixSegmentedControl segmentedControl;
    public final TextView label2;
    public final ImageView icon2;
    public final TextView label3;
    public final ImageView icon3;
    public final TextView label4;
    public final ImageView icon4;
    public final TextView label5;

    static {
        DEFAULT_FLAGS = 0;
    }

    public FormFieldsBinding2(DataBindingComponent _bindingComponent, View _root
        , DraratixButtonInputWrapper inputWrapper, ImageView icon1, TextView label1
        , DraratixSegmentedControl segmentedControl, TextView label2, ImageView icon2
        , TextView label3, ImageView icon3, TextView label4, ImageView icon4, TextView label5) {
        // The count of 1 declares one observable slot, index 0, for subclasses.
        super(_bindingComponent, _root, 1);
        this.inputWrapper = inputWrapper;
        this.icon1 = icon1;
        this.label1 = label1;
        this.segmentedControl = segmentedControl;
        this.label2 = label2;
        this.icon2 = icon2;
        this.label3 = label3;
        this.icon3 = icon3;
        this.label4 = label4;
        this.icon4 = icon4;
        this.label5 = label5;
    }
    public abstract void setItem(StartDateViewModel item);

}
