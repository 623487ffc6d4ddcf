package app.activity;

import android.os.Bundle;

import androidx.lifecycle.W_2;

import f.j_2;

import s9.a_2;
import s9.e_2;

import v9.b_2;

// Abstract base activity that extends j_2 and implements b_2
public abstract class BaseInjectActivity extends j_2 implements b_2 {

    // A flag to check if the activity is injected
    public boolean injected;

    // Lock to ensure thread safety when initializing the component
    public final Object componentLock;

    // Holds the generated component for dependency injection
    public volatile a_2 generatedComponent;

    // Reference to the extras component for dependency injection
    public e_2 extrasComponent;

    // Constructor to initialize the activity and register the context listener
    public BaseInjectActivity() {
        // Created before any thread can call getGeneratedComponent, so the double-checked lock
        // always has a monitor.
        this.componentLock = new Object(); // Lock for synchronization
        this.injected = false; // Set initially to false
        addOnContextAvailableListener(new ActivityContextListener(this)); // Listen for context availability
    }

    // Method to get the generated component, initializes it if needed
    public final a_2 getGeneratedComponent() {
        // If the component hasn't been generated yet
        if (this.generatedComponent == null) {
            // Double-checked locking; it relies on generatedComponent being volatile so other
            // threads see a fully built component.
            synchronized (this.componentLock) {
                // Check again to avoid initializing multiple times
                if (this.generatedComponent == null) {
                    // Create the generated component for this activity
                    this.generatedComponent = new a_2(this);
                }
            }
        }
        // Return the generated component
        return this.generatedComponent;
    }

    // Wraps the default ViewModel provider factory
    @Override
    public final W_2.b_2 getDefaultViewModelProviderFactory() {
        // The factory from the superclass is passed on to be wrapped, so it is still the fallback.
        return r9.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    // Returns the generated component object
    @Override
    public final Object l() {
        return getGeneratedComponent().l();
    }

    // Called when the activity is created
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // Call to the superclass onCreate

        // If the application implements b_2, initialize the extras component
        if (getApplication() instanceof b_2) {
            // Only done when the application implements b_2; otherwise extrasComponent stays null.
            e_2 extrasComponent = getGeneratedComponent().b();
            this.extrasComponent = extrasComponent;

            // Check if the creation extras are available and set them
            if (extrasComponent.a()) {
                // Stores the creation extras only when a() reports true.
                extrasComponent.a = getDefaultViewModelCreationExtras();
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
            extrasComponent.a = null;
        }
    }
}
