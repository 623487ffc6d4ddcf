/*
 * Builds a PlayAppUpdateManager on demand from a service provider, a second provider and a
 * listener that holds the application Context. Each createInstance call asks both providers for
 * new objects in order. It then builds a fresh manager from the service and the Context.
 */
package app.data.customer;

import android.content.Context;

import playcore.InstanceProvider;

public final class ManagerFactory implements InstanceProvider {
    public final InstanceProvider primaryProvider;
    public final InstanceProvider secondaryProvider;
    public final AppUpdateListener contextProvider;

    public ManagerFactory(InstanceProvider primaryProvider, InstanceProvider secondaryProvider, AppUpdateListener delegatesProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.contextProvider = delegatesProvider;
    }

    @Override // playcore.InstanceProvider
    public final Object createInstance() {
        // primaryProvider must yield an AppUpdateService, or this cast throws.
        AppUpdateService appUpdateService = (AppUpdateService) this.primaryProvider.createInstance();
        AppUpdateContext appUpdateContext = (AppUpdateContext) this.secondaryProvider.createInstance();
        return new PlayAppUpdateManager(appUpdateService, (Context) ((ContextHolder) this.contextProvider.holder).value);
    }
}
