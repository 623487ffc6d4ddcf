package app.navigation;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseActivity;
import app.component.ActivityComponentManager;
import app.component.ExtrasHolder;
import app.inject.ComponentProvider;
import app.viewmodel.ViewModelFactories;

public abstract class InjectableActivity extends BaseActivity implements ComponentProvider {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ExtrasHolder extrasHolder;

    public InjectableActivity() {
        // Registered in the constructor so injection is triggered as soon as a context is
        // available.
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. The volatile field makes a manager built on one thread visible
        // to others, and at most one manager is created.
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
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().getComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Extras are wired only when the application provides components; otherwise extrasHolder
        // stays null.
        if (this.getApplication() instanceof ComponentProvider) {
            ExtrasHolder extrasHolder = this.getComponentManager().getExtrasHolder();
            this.extrasHolder = extrasHolder;
            if (extrasHolder.needsExtras()) {
                this.extrasHolder.extras = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExtrasHolder extrasHolder = this.extrasHolder;
        if (extrasHolder != null) {
            // Drops the extras so they are not held after destruction. The null check covers an
            // onCreate that skipped setup.
            extrasHolder.extras = null;
        }
    }
}
