/*
 * Abstract binding that holds references to a layout's views: a checkbox, four icons, seven
 * labels, and title and subtitle text views. It also has a StopDetailsModel field that a concrete
 * subclass receives through setViewModel. The constructor only stores the views it is given and
 * passes the rest to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.stopservice.StopDetailsModel;

public abstract class DetailRowsBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView titleText;
    public final TextView subtitleText;
    public StopDetailsModel viewModel;

    public static final int sZero;

    public DetailRowsBinding(DataBindingComponent bindingComponent, View root, TextView titleText, TextView subtitleText, ImageView iconOne, TextView labelOne, TextView labelTwo, ImageView iconTwo, TextView labelThree, CheckBox checkBox, TextView labelFour, TextView labelFive, ImageView iconThree, TextView labelSix, ImageView iconFour, TextView labelSeven) {
        // The 1 reserves one local field slot for observable registration.
        super(bindingComponent, root, 1);

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconOne = iconOne;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.iconTwo = iconTwo;
        this.labelThree = labelThree;
        this.checkBox = checkBox;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.iconThree = iconThree;
        this.labelSix = labelSix;
        this.iconFour = iconFour;
        this.labelSeven = labelSeven;
    }

    public abstract void setViewModel(final StopDetailsModel viewModel);

    static {
        // sZero is fixed at 0 once, when the class is initialized.
        sZero = 0;
    }
}
