/*
 * Holds a segmented control and its LinearLayout container, plus slots for a click listener and a
 * PremiseTypeViewModel that subclasses fill through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.moving.PremiseTypeViewModel;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SegmentedHeaderBinding extends ViewDataBinding {
    public static final int sUnset = 0;

    public View.OnClickListener clickListener;
    public final DraratixSegmentedControl segmentedControl;
    public final LinearLayout container;
    public PremiseTypeViewModel viewModel;

    public SegmentedHeaderBinding(DataBindingComponent component, View root, DraratixSegmentedControl control, LinearLayout layout) {
        // Reserves one observable local field slot for the object a subclass observes.
        super(component, root, 1);
        this.segmentedControl = control;
        this.container = layout;
    }

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setViewModel(PremiseTypeViewModel model);
}
