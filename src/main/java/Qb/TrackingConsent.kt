package Qb

import app.session3.TeltaLor

/** What the user's consents (ConsentRegistry) allow. */
object TrackingConsent {
    /** Forms are tracked unless the user declined every kind of recording (NONE stores each consent disabled). */
    @JvmStatic
    fun acceptsFormTracking(consents: List<TeltaLor>): Boolean = consents.isEmpty() || consents.any { it.enabled }
}
