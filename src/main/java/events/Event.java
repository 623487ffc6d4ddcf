/*
 * Generic holder whose text form is fixed, with null type and payload.
 */
package events;

public final class Event<T> {
    @Override
    public final String toString() {
        return "Event{type: null, payload: null}";
    }
}
