/*
 * Describes maintenance status as overall and per-area booleans with an optional message.
 */
package response

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization fills missing input fields from these defaults.
 */
@Serializable
data class MaintenanceResponse(
    val allStatus: Boolean = false,
    val message: String? = null,
    val homeStatus: Boolean = false,
    val outageStatus: Boolean = false,
    val billStatus: Boolean = false,
    val alertsStatus: Boolean = false,
    val usageStatus: Boolean = false,
    val stormStatus: Boolean = false
)
