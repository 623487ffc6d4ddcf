/*
 * Holds the activity-retained scope of the Hilt object graph. Three memoized providers, each
 * backed by an id-switched SwitchingProvider, supply the retained lifecycle and two view models
 * that every screen built under this component shares. Activity component builders receive both
 * this component and the singleton component, so child scopes can reach both sets of bindings.
 */
package app.base;

import app.registration.RegistrationViewModel;
import app.ui.outage.GuestOutageViewModel;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class AppComponent extends AppComponentBase {
    public final SingletonComponent singletonComponent;
    public final AppComponent self = this;

    public final Provider<ActivityRetainedLifecycle> dataSourceProvider;
    public final Provider<GuestOutageViewModel> guestOutageProvider;
    public final Provider<RegistrationViewModel> storageProvider;

    public AppComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // DoubleCheck makes the first get() build the object and every later call return that same
        // instance, so each of these three objects exists once per AppComponent.
        this.dataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(0));
        this.guestOutageProvider = DoubleCheck.provider(new SwitchingProvider<>(1));
        this.storageProvider = DoubleCheck.provider(new SwitchingProvider<>(2));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The RetainedLifecycleImpl is created on the first call, and every later call returns
        // that same object.
        return this.dataSourceProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ComponentBuilders.ActivityCBuilder(this.singletonComponent, this.self);
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
        public final int id;

        public SwitchingProvider(int id) {
            this.id = id;
        }

        @Override
        public T get() {
            Object result;
            // Each id must match the one passed in the constructor; any other id fails with an
            // AssertionError that carries the id.
            switch (this.id) {
                case 0:
                    result = new RetainedLifecycleImpl();
                    break;
                case 1:
                    result = new GuestOutageViewModel();
                    break;
                case 2:
                    result = new RegistrationViewModel();
                    break;
                default:
                    throw new AssertionError(this.id);
            }
            return (T) result;
        }
    }
}
