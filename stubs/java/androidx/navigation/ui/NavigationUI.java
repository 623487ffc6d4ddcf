// Stand-in for androidx.navigation:navigation-ui NavigationUI (navigation-ui is not served by the registry).
package androidx.navigation.ui;

import android.os.Bundle;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/** Keeps a toolbar's title and up button in step with a NavController. */
public final class NavigationUI {
    private NavigationUI() {
    }

    /** Navigates up in the graph, or asks the configuration's fallback listener when the graph can't. */
    public static boolean navigateUp(NavController navController, AppBarConfiguration configuration) {
        NavDestination current = navController.getCurrentDestination();
        if (configuration.getOpenableLayout() != null && current != null && configuration.isTopLevelDestination(current)) {
            configuration.getOpenableLayout().open();
            return true;
        }
        if (navController.navigateUp()) return true;
        AppBarConfiguration.OnNavigateUpListener fallback = configuration.getFallbackOnNavigateUpListener();
        return fallback != null && fallback.onNavigateUp();
    }

    public static void setupWithNavController(Toolbar toolbar, NavController navController, AppBarConfiguration configuration) {
        navController.addOnDestinationChangedListener((controller, destination, arguments) ->
                update(toolbar, null, destination, arguments, configuration));
        toolbar.setNavigationOnClickListener(v -> navigateUp(navController, configuration));
    }

    public static void setupWithNavController(CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar,
            NavController navController, AppBarConfiguration configuration) {
        navController.addOnDestinationChangedListener((controller, destination, arguments) ->
                update(toolbar, collapsingToolbarLayout, destination, arguments, configuration));
        toolbar.setNavigationOnClickListener(v -> navigateUp(navController, configuration));
    }

    private static void update(Toolbar toolbar, CollapsingToolbarLayout collapsing, NavDestination destination,
            Bundle arguments, AppBarConfiguration configuration) {
        if (destination.getLabel() != null) {
            String title = destination.fillInLabel(toolbar.getContext(), arguments);
            if (collapsing != null) collapsing.setTitle(title); else toolbar.setTitle(title);
        }
        if (configuration.isTopLevelDestination(destination)) {
            toolbar.setNavigationIcon(null);
        } else {
            DrawerArrowDrawable arrow = new DrawerArrowDrawable(toolbar.getContext());
            arrow.setProgress(1f);
            toolbar.setNavigationIcon(arrow);
        }
    }
}
