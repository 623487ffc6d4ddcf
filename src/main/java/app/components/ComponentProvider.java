package app.components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Implemented by the application: gives its injection component to whoever asks, and through
 * generatedComponent() to Hilt's activity and view-model factories.
 */
public interface ComponentProvider extends GeneratedComponentManager<Object> {
    Object getComponent();

    @Override
    default Object generatedComponent() {
        return getComponent();
    }
}
