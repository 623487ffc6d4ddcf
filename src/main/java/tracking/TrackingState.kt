package tracking

import app.model.ConsentType
import sampling.SdkFlags
import teltalor.ConsentRegistry

/** Whether screens are tracked and their recordings uploaded: the collector's sampling (SdkFlags) and the user's consents. */
class TrackingState {
    /** On while the sampling keeps analysis data, unless the user declined every kind of recording (each consent stored disabled). */
    fun isTrackingEnabled(): Boolean =
        SdkFlags.flags.isAnalysisDataCollectable && ConsentRegistry.consents.let { it.isEmpty() || it.any { consent -> consent.enabled } }

    /** On while screens are tracked, the sampling keeps replay data and screen recording is not declined. */
    fun isReplayEnabled(): Boolean =
        isTrackingEnabled() && SdkFlags.flags.isReplayDataCollectable &&
            ConsentRegistry.consents.none { it.type == ConsentType.SCREEN_RECORDING && !it.enabled }

    /** On while screens are tracked and touches (USER_INTERACTION) are not declined. */
    fun areTouchesEnabled(): Boolean =
        isTrackingEnabled() && consent.ConsentManager.isConsentCapabilityAvailable(ConsentRegistry.UserInteraction)
}
