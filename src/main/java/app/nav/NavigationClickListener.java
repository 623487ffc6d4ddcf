/*
 * Click handler that first tries NavController.navigateUp and, only when that returns false, calls
 * the AppBarConfiguration's fallback listener if one is set.
 */
package app.nav;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;

public final class NavigationClickListener implements View.OnClickListener {

    public final NavController navController;

    public final AppBarConfiguration configuration;

    public NavigationClickListener(NavController navController, AppBarConfiguration configuration) {
        this.navController = navController;
        this.configuration = configuration;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NavController navController = this.navController;
        AppBarConfiguration configuration = this.configuration;
        navController.getCurrentDestination();
        // navigateUp returns false when there is nowhere to go up to, for example at the graph's
        // start destination.
        if (navController.navigateUp()) {
            return;
        }
        // Navigating up failed, so hand over to the configured fallback listener.
        Object listener = configuration.getFallbackOnNavigateUpListener();
        // Without a fallback listener this returns null, and the click then does nothing.
        if (listener != null) {
            ((AppBarConfiguration.OnNavigateUpListener) listener).onNavigateUp();
        }
    }
}
