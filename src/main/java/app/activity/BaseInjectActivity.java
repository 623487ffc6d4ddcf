package app.activity;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

// Abstract base activity (Hilt) that extends ComponentActivity and is a GeneratedComponentManager
public abstract class BaseInjectActivity extends ComponentActivity implements GeneratedComponentManager<Object> {

    // A flag to check if the activity is injected
    public boolean injected;

    // Lock to ensure thread safety when initializing the component
    public final Object componentLock;

    // Holds the generated component for dependency injection
    public volatile ActivityComponentManager generatedComponent;

    // Reference to the extras component for dependency injection
    public SavedStateHandleHolder extrasComponent;

    // Constructor to initialize the activity and register the context listener
    public BaseInjectActivity() {
        // Created before any thread can call getGeneratedComponent, so the double-checked lock
        // always has a monitor.
        this.componentLock = new Object(); // Lock for synchronization
        this.injected = false; // Set initially to false
        addOnContextAvailableListener(new ActivityContextListener(this)); // Listen for context availability
    }

    // Method to get the generated component, initializes it if needed
    public final ActivityComponentManager getGeneratedComponent() {
        // If the component hasn't been generated yet
        if (this.generatedComponent == null) {
            // Double-checked locking; it relies on generatedComponent being volatile so other
            // threads see a fully built component.
            synchronized (this.componentLock) {
                // Check again to avoid initializing multiple times
                if (this.generatedComponent == null) {
                    // Create the generated component for this activity
                    this.generatedComponent = new ActivityComponentManager(this);
                }
            }
        }
        // Return the generated component
        return this.generatedComponent;
    }

    // Wraps the default ViewModel provider factory
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from the superclass is passed on to be wrapped, so it is still the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Returns the generated component object
    @Override
    public final Object generatedComponent() {
        return getGeneratedComponent().generatedComponent();
    }

    // Called when the activity is created
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // Call to the superclass onCreate

        // If the application is a GeneratedComponentManager, initialize the extras component
        if (getApplication() instanceof GeneratedComponentManager) {
            // Only done when the application is a GeneratedComponentManager; otherwise extrasComponent stays null.
            SavedStateHandleHolder extrasComponent = getGeneratedComponent().getSavedStateHandleHolder();
            this.extrasComponent = extrasComponent;

            // Check if the creation extras are available and set them
            if (extrasComponent.isInvalid()) {
                // Stores the creation extras only when a() reports true.
                extrasComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    // Called when the activity is destroyed
    @Override
    public final void onDestroy() {
        super.onDestroy(); // Call to the superclass onDestroy

        // If the extras component exists, clear its reference
        if (extrasComponent != null) {
            // Drops the stored extras on destroy so the component does not hold them past the
            // activity's life.
            extrasComponent.clear();
        }
    }
}
