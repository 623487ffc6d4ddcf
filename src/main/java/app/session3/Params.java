/*
 * Bundles the HTTP client builder, dispatcher provider and logger that a component is built with,
 * plus a reference to the ScreenRegistry singleton. Equality and hashing compare only the three
 * constructor values and leave the registry out. The string form prints two fixed base-URL entries
 * ahead of those values.
 */
package app.session3;

import okhttp3.OkHttpClient;

import app.core.DispatcherProvider;
import app.logging.Logger2;

public final class Params {

    public final OkHttpClient.Builder okHttpBuilder;

    public final DispatcherProvider dispatchers;

    public final Logger2 logger;

    /** The screens registry the component's interceptor is given. */
    public final app.logging.ScreenRegistry screens = app.logging.ScreenRegistry.INSTANCE;

    /**
     * Nothing is null-checked here, yet equals and hashCode call methods on all three fields, so a
     * null argument makes them throw NullPointerException.
     */
    public Params(OkHttpClient.Builder okHttpBuilder, DispatcherProvider dispatchers, Logger2 logger) {
        this.okHttpBuilder = okHttpBuilder;
        this.dispatchers = dispatchers;
        this.logger = logger;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Params)) {
            return false;
        }
        Params params = (Params) other;
        params.getClass();
        return this.okHttpBuilder.equals(params.okHttpBuilder) && this.dispatchers.equals(params.dispatchers) && this.logger.equals(params.logger);
    }

    @Override
    public final int hashCode() {
        // Starts from a fixed seed, then folds in the builder, dispatchers and logger in that
        // order, multiplying by 31 between steps.
        return this.logger.hashCode() + ((this.dispatchers.hashCode() + ((this.okHttpBuilder.hashCode() + 1808066894) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Params(collectionApiBaseUrl=https://data-service.example, videoApiBaseUrl=https://media-service.example, okHttpBuilder=");
        sb.append(this.okHttpBuilder);
        sb.append(", dispatchers=");
        sb.append(this.dispatchers);
        sb.append(", logger=");
        sb.append(this.logger);
        sb.append(')');
        return sb.toString();
    }
}
