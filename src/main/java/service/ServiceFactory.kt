package service

import app.service.SessionManager
import com.draratix.mobile.DraratixMobileApplication

/** The app-wide services the callback-era screens reach through DraratixMobileApplication.Services. */
class ServiceFactory {
    val sessionManager: Lazy<SessionManager> = lazy { SessionManager(DraratixMobileApplication.INSTANCE) }
    val configService: ConfigService by lazy { ConfigService() }
}
