/*
 * Creates the app-wide singleton component on first use, wrapping this application in an
 * AppContextHolder. On the first onCreate it injects the application through that component,
 * before the framework's onCreate runs. getComponent returns the same lazily built instance to any
 * caller.
 */
package app.base;

import android.app.Application;

import com.draratix.mobile.DraratixMobileApplication;

import app.components.ComponentProvider;
import app.injection.ComponentLazy;
import appcontext.AppContextHolder;

public abstract class BaseApplication extends Application implements ComponentProvider {

    public final ComponentLazy injector = new ComponentLazy(() -> new SingletonComponent(new AppContextHolder(this)));
    public boolean initialized = false;

    @Override
    public final Object getComponent() { return injector.get(); }

    @Override
    public void onCreate() {

        // The flag limits injection to one run. The cast below requires the running subclass to be
        // DraratixMobileApplication; any other subclass throws ClassCastException here.
        if (!initialized) {
            initialized = true;
            ApplicationInjector appInjector = (ApplicationInjector) injector.get();
            appInjector.injectApplication((DraratixMobileApplication) this);
        }
        super.onCreate();
    }
}
