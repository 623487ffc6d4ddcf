/*
 * Carries a minimum version string.
 */
package response

/**
 * Defaults to "0.0.0" if not given.
 */
data class VersionResponse(
    val minVersion: String = "0.0.0"
)
