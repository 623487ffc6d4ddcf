/*
 * Creates threads through the platform default factory and gives every thread the same fixed name.
 * Each task is wrapped so that the thread priority is reset before the task runs.
 */
package app.threading;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    public final String name;

    public NamedThreadFactory(String str) {
        this.name = str;
        this.defaultFactory = Executors.defaultThreadFactory();
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.defaultFactory.newThread(new PriorityRunnable(runnable));
        thread.setName(this.name);
        return thread;
    }
}
