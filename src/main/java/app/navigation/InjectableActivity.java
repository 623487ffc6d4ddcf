/*
 * Base activity tied to Hilt's activity component. The constructor registers an
 * ActivityContextListener, so injection runs when the context first becomes available. The
 * component manager is created lazily on first use and shared by generatedComponent and onCreate.
 * onCreate links the saved-state holder to the view model creation extras, and onDestroy clears
 * it.
 */
package app.navigation;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile together with componentLock gives double-checked locking: the outer null check
     * skips the lock once set, and the inner check stops two threads from each creating a manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by ActivityContextListener so injection happens only once per instance.
     */
    public boolean injected = false;
    public SavedStateHandleHolder extrasHolder;

    public InjectableActivity() {
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory so view models for this activity
        // go through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application is itself a component manager; otherwise
        // extrasHolder stays null and onDestroy skips clearing.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder extrasHolder = this.getComponentManager().getSavedStateHandleHolder();
            this.extrasHolder = extrasHolder;
            // Extras are set only when the holder reports invalid, so an already filled holder is
            // left as is.
            if (extrasHolder.isInvalid()) {
                this.extrasHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.extrasHolder;
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
