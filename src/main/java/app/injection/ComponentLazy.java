package app.injection;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Builds the application's injection component on first use, once, and keeps it.
 */
public final class ComponentLazy {
    private final ComponentSupplier supplier;
    private final Object lock = new Object();
    private volatile Object component;

    public ComponentLazy(ComponentSupplier supplier) {
        this.supplier = supplier;
    }

    public Object get() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}
