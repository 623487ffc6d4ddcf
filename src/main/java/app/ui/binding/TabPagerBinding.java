/*
 * Abstract binding that keeps references to a tab layout, a ViewPager and two constraint-layout
 * panels, and reserves one local field slot. It leaves binding of the AppointmentListState
 * presenter to subclasses through setPresenter.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.draratix.mobile.ui.common.container.AccessibleTabLayout;

import appointment.AppointmentListState;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final ConstraintLayout panelOne;
    public final ConstraintLayout panelTwo;
    public final AccessibleTabLayout tabLayout;
    public final ViewPager pager;
    public AppointmentListState presenter;

    public static final int sZero;

    public TabPagerBinding(DataBindingComponent bindingComponent, View root, AccessibleTabLayout tabLayout, ViewPager pager, ConstraintLayout panelOne, ConstraintLayout panelTwo) {
        // The 1 reserves a single local field slot for observable registration.
        super(bindingComponent, root, 1);
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
    }

    public abstract void setPresenter(final AppointmentListState presenter);

    static {
        sZero = 0;
    }
}
