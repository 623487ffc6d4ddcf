/*
 * Base for components with a one-shot initialize step: constructing one bumps the context's
 * component count, and a successful initialize bumps its initialized count.
 */
package app.survey;

public abstract class AbstractInitializer extends InitializerBase {
    public boolean initialized;

    public AbstractInitializer(AppContext appContext) {
        super(appContext);
        ((AppContext) app).componentCount++;
    }

    public abstract boolean doInitialize();

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Only a false result from doInitialize marks the component initialized; a true result
        // leaves it uninitialized and uncounted.
        if (!doInitialize()) {
            ((AppContext) app).initializedCount.incrementAndGet();
            initialized = true;
        }
    }
}
