package app.accessibility

import app.binding.RemoteConfig
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.FeatureFlagsEntity
import java.time.Instant

/** The result of a config refresh: keeps the switches in the session manager and frees the refresh permit. */
class AccessibilityText {
    fun onResult(config: FeatureFlagsEntity.Android?, error: ServiceError?) {
        try {
            if (config != null) DraratixMobileApplication.Services.sessionManager.setConfig(config, Instant.now().epochSecond)
        } finally {
            RemoteConfig.refreshSemaphore.release()
        }
    }
}
