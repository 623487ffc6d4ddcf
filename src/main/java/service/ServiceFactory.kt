package service

import app.binding.StringResourceProvider
import app.service.SessionManager
import app.service.StringResolver
import com.draratix.mobile.DraratixMobileApplication

/** The app-wide services the callback-era screens reach through DraratixMobileApplication.Services. */
class ServiceFactory {
    val sessionManager: Lazy<SessionManager> = lazy { SessionManager(DraratixMobileApplication.INSTANCE) }
    val configService: ConfigService by lazy { ConfigService() }
    val stringResolver: StringResolver by lazy { StringResourceProvider(DraratixMobileApplication.INSTANCE) }
}
