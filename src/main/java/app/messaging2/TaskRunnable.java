package app.messaging2;

public final class TaskRunnable implements Runnable {

    public final BaseViewModel source;
    public final d7.h_2 callback;

    public TaskRunnable(BaseViewModel source, d7.h_2 callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final void run() {
        d7.h_2 callback = this.callback;
        BaseViewModel source = this.source;
        // Any exception from compute is passed to callback.a.p instead of leaving run.
        try {
            callback.a(source.compute());
        } catch (Exception e) {
            callback.a.p(e);
        }
    }

}
