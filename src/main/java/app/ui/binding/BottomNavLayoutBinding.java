/*
 * Holds the container and bottom navigation views of the bottom navigation layout for subclasses;
 * passing 0 to ViewDataBinding declares that the binding observes no objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BottomNavLayoutBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final BottomNavigationView bottomNavigation;

    public BottomNavLayoutBinding(DataBindingComponent bindingComponent, View root, RelativeLayout container, BottomNavigationView bottomNavigation) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.bottomNavigation = bottomNavigation;
    }
}
