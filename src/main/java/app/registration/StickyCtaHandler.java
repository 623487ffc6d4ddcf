package app.registration;

/** A step screen that acts when the host's sticky call-to-action is tapped. */
public interface StickyCtaHandler {
    void onStickyCtaRequested();
}
