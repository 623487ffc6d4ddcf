/*
 * Executor that runs each task at once on the calling thread.
 */
package app.messaging;

import java.util.concurrent.Executor;

public final class ImmediateExecutor implements Executor {
    public static final ImmediateExecutor INSTANCE = new ImmediateExecutor();

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
