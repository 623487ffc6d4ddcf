package actions;

import events.EventLogger;

/** Logs a card action as an analytics event of its tracker. */
public final class ActionHandler {
    public static void handle(Object tracker, Object event) {
        EventLogger.log(tracker.toString(), event);
    }
}
