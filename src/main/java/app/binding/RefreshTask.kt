/*
 * Fetches remote config on the calling thread. It fetches only while holding RemoteConfig's
 * semaphore, and unless forced it skips recent refreshes.
 */
package app.binding

import app.accessibility.AccessibilityText
import com.draratix.mobile.DraratixMobileApplication
import java.time.Instant
import java.util.concurrent.TimeUnit

internal class RefreshTask(private val force: Boolean) : () -> Unit {
    override fun invoke() {
        // Waits up to five seconds for the permit; if none comes, the task does nothing.
        val acquired = RemoteConfig.refreshSemaphore.tryAcquire(5, TimeUnit.SECONDS)
        if (acquired) {
            if (!force) {
                val now = Instant.now().getEpochSecond()
                // With a 600-second interval, a refresh 599 seconds ago is skipped, and one 600
                // seconds ago goes ahead.
                if (now - DraratixMobileApplication.Services.sessionManager.getLastConfigRefreshTime() < RemoteConfig.refreshIntervalSeconds) {
                    RemoteConfig.refreshSemaphore.release()
                    return
                }
            }
            DraratixMobileApplication.Services.serviceFactory.configService.fetchConfig(AccessibilityText())
        }
    }
}
