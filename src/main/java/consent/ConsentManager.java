package consent;

import app.session3.TeltaLor;
import teltalor.ConsentRegistry;

public final class ConsentManager {
    private ConsentManager() {
    }

    /** Whether the user did not decline this kind of recording (no stored consent of that type is disabled). */
    public static boolean isConsentCapabilityAvailable(Object capability) {
        for (TeltaLor consent : ConsentRegistry.consents) {
            if (consent.type == capability && !consent.enabled) {
                return false;
            }
        }
        return true;
    }
}
