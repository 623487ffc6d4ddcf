package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Base binding for the bottom navigation layout: a pages container and the navigation view, with
 * no observed objects.
 */
public abstract class BottomNavLayoutBinding extends N1.j_2 {
    public final RelativeLayout container;
    public final BottomNavigationView bottomNavigation;

    public BottomNavLayoutBinding(N1.d_2 bindingComponent, View root, RelativeLayout container, BottomNavigationView bottomNavigation) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.bottomNavigation = bottomNavigation;
    }
}
