/*
 * Abstract binding that holds final references to a segmented control, a button-input wrapper, a
 * group, and a set of text and icon views, plus a mutable StopServiceViewModel listItem. The
 * constructor only stores the inflated views and reserves one observable local field. How listItem
 * is bound is left to subclasses through setListItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;

import app.stopservice.StopServiceViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SegmentedInputBinding extends ViewDataBinding {
    public static final int defaultValue;
    public final DraratixButtonInputWrapper inputWrapper;
    /**
     * Not final, so it can be replaced after construction; the base class never assigns it.
     */
    public StopServiceViewModel listItem;
    public final TextView titleText;

    static {
        defaultValue = 0;
    }

    public SegmentedInputBinding(DataBindingComponent bindingComponent, View view, TextView titleText, TextView subtitleText, TextView labelText, DraratixSegmentedControl segmentedControl, DraratixButtonInputWrapper inputWrapper, Group group, ImageView iconStart, TextView valueText, ImageView iconEnd, TextView hintText, ImageView iconTop, TextView captionText, ImageView iconBottom, TextView footerText, ImageView iconExtra) {
        // The 1 reserves a single observable local field slot for the bound object.
        super(bindingComponent, view, 1);
        this.titleText=titleText;
        this.subtitleText=subtitleText;
        this.labelText=labelText;
        this.segmentedControl=segmentedControl;
        this.inputWrapper=inputWrapper;
        // Group is the ConstraintLayout helper, so changing its visibility applies to all the
        // views it references at once.
        this.group=group;
        this.iconStart=iconStart;
        this.valueText=valueText;
        this.iconEnd=iconEnd;
        this.hintText=hintText;
        this.iconTop=iconTop;
        this.captionText=captionText;
        this.iconBottom=iconBottom;
        this.footerText=footerText;
        this.iconExtra=iconExtra;
    }

    /**
     * Subclasses decide how the StopServiceViewModel is stored and which of the views are rebound.
     */
    public abstract void setListItem(StopServiceViewModel stopServiceViewModel);

    public final Group group;

    public final ImageView iconStart;

    public final TextView valueText;

    public final ImageView iconEnd;

    public final TextView hintText;

    public final ImageView iconTop;

    public final TextView captionText;

    public final ImageView iconBottom;

    public final TextView footerText;

    public final ImageView iconExtra;

    public final DraratixSegmentedControl segmentedControl;

    public final TextView subtitleText;

    public final TextView labelText;
}
