package B5;

import com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity;

/**
 * Injector of the activity that hosts the unauthenticated navigation graph.
 */
public interface NavigationComponent {
    void injectActivity(UnauthenticatedActivity activity);
}
