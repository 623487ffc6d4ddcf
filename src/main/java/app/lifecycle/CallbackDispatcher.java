package app.lifecycle;

/** Holds whether the app is in the foreground, as ForegroundObserver reports it. */
public final class CallbackDispatcher {
    public volatile boolean inForeground;
}
