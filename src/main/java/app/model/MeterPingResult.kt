package app.model

/** A meter ping's outcome: power and voltage checks, the pre-check, and the voltage reads. */
data class MeterPingResult(
    val pingResult: Boolean,
    val voltageResult: Boolean,
    val preCheckSuccess: Boolean,
    val voltageReads: String?
)
