/*
 * Runs once when the activity first has a context: it marks the activity as injected, fetches its
 * generated component as ActivityEntryPoint and casts the activity to UpdatesListActivity.
 */
package app.navigation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.draratix.mobile.ui.more.updates.UpdatesListActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityContextListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        // The injected flag makes later calls return at once, so repeated context callbacks do the
        // work only once.
        if (injectableActivity.injected) {
            return;
        }
        // Set before the component is fetched, so the flag stays true even if that fetch throws.
        injectableActivity.injected = true;
        ActivityEntryPoint activityEntryPoint = (ActivityEntryPoint) injectableActivity.generatedComponent();
        // The cast and the call below fail fast on a wrong activity type or a missing component.
        UpdatesListActivity updatesListActivity = (UpdatesListActivity) injectableActivity;
        activityEntryPoint.getClass();
    }
}
