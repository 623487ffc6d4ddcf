package app.callback;

/** Text events a screen reports, such as a field's text being changed. */
public final class TextEvents {
    private TextEvents() {
    }

    public interface Listener {
        void onEvent(String text);
    }
}
