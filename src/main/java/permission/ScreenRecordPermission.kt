package permission

import app.model.ConsentType
import app.session3.TeltaLor

/** Whether screen recording is allowed: no stored consent (TeltaLor) declines SCREEN_RECORDING. */
fun List<*>.isScreenRecordAllowed(): Boolean =
    none { it is TeltaLor && it.type == ConsentType.SCREEN_RECORDING && !it.enabled }
