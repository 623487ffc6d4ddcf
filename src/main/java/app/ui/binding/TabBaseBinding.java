package app.ui.binding;

import android.view.View;

import appointment.AppointmentFilterState;

import com.draratix.mobile.ui.common.container.AccessibleTabLayout;

/**
 * Base binding for a layout with a tab bar. The super call reserves one observable slot.
 */
public abstract class TabBaseBinding extends N1.j_2 {
    public final AccessibleTabLayout tabLayout;
    public AppointmentFilterState binding;

    public TabBaseBinding(N1.d_2 component, View view, AccessibleTabLayout accessibleTabLayout) {
        super(component, view, 1);
        this.tabLayout = accessibleTabLayout;
    }
}
