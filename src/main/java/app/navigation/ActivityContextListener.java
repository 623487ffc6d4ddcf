package app.navigation;

import app.activity.BaseActivity;
import app.listener.ContextAvailableListener;
import com.draratix.mobile.ui.more.updates.UpdatesListActivity;

public final class ActivityContextListener implements ContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityContextListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void onContextAvailable(BaseActivity baseActivity) {
        InjectableActivity injectableActivity = this.activity;
        // The injected flag makes this run at most once per activity, even if the context becomes
        // available again.
        if (injectableActivity.injected) {
            return;
        }
        injectableActivity.injected = true;
        ActivityEntryPoint activityEntryPoint = (ActivityEntryPoint) injectableActivity.generatedComponent();
        // The cast and the call below fail fast on a wrong activity type or a missing component.
        UpdatesListActivity updatesListActivity = (UpdatesListActivity) injectableActivity;
        activityEntryPoint.getClass();
    }
}
