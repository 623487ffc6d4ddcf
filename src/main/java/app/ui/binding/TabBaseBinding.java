/*
 * Base binding for a layout holding an AccessibleTabLayout, keeping that view and an
 * AppointmentFilterState variable for subclasses.
 */
package app.ui.binding;

import android.view.View;

import appointment.AppointmentFilterState;

import com.draratix.mobile.ui.common.container.AccessibleTabLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TabBaseBinding extends ViewDataBinding {
    public final AccessibleTabLayout tabLayout;
    public AppointmentFilterState binding;

    public TabBaseBinding(DataBindingComponent component, View view, AccessibleTabLayout accessibleTabLayout) {
        // The 1 is the number of observable local fields ViewDataBinding tracks for this binding.
        super(component, view, 1);
        this.tabLayout = accessibleTabLayout;
    }
}
