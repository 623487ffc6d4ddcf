package teltalor;

import java.util.ArrayList;

public final class ConsentRegistry {

    /**
     * Static and raw-typed, so all callers share one list and any element type can be added.
     */
    public static final ArrayList entries = new ArrayList();

    /** The same list as the consents (TeltaLor) it holds. */
    @SuppressWarnings("unchecked")
    public static final ArrayList<app.session3.TeltaLor> consents = entries;

    /** The touches' kind of recording (ConsentManager.isConsentCapabilityAvailable). */
    public static final app.model.ConsentType UserInteraction = app.model.ConsentType.USER_INTERACTION;
}
