package registration;

import app.registration.StickyCtaHandler;

/** A registration step form: the call-to-action submits it. */
public interface Submittable extends StickyCtaHandler {
    void submit();

    @Override
    default void onStickyCtaRequested() {
        submit();
    }
}
