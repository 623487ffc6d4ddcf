/*
 * Values tagged with their creation time and lifetime. Maintenance entries stay valid for five
 * minutes.
 */
package app.account

import response.MaintenanceResponse
import java.time.Duration
import java.time.Instant

sealed class TimedState(val duration: Duration) {
    val createdAt: Instant = Instant.now()

    data class Maintenance(val value: MaintenanceResponse?) : TimedState(Duration.ofMinutes(5))
}
