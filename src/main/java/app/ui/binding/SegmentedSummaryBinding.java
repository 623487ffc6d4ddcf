/*
 * Abstract binding holding a summary row's views (root ConstraintLayout, title, subtitle, value
 * and caption texts, an icon and a segmented control) plus a mutable SegmentedSelection. The
 * constructor only stores them and reserves one observable local field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;

import app.ui.control.SegmentedSelection;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SegmentedSummaryBinding extends ViewDataBinding {
    public static final int defaultValue;
    public final TextView captionText;
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final DraratixSegmentedControl segmentedControl;
    /**
     * Not final and never set by this class, so it stays null until assigned from outside.
     */
    public SegmentedSelection selection;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    static {
        defaultValue = 0;
    }

    public SegmentedSummaryBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, ImageView iconImage, TextView valueText, TextView captionText, DraratixSegmentedControl segmentedControl) {
        super(bindingComponent, view, 1);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.captionText = captionText;
        this.segmentedControl = segmentedControl;
    }
}
