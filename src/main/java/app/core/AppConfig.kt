package app.core

import app.model.PlatformType
import app.session3.Customer
import app.session3.Session

/** The SDK's current settings: the customer it records for and the framework the app is built with. */
object AppConfig {
    class Settings(@JvmField val framework: PlatformType = PlatformType.ANDROID)

    class Config(@JvmField val accountId: Long, @JvmField val customerId: Long, @JvmField val settings: Settings)

    @Volatile
    private var config = Config(0L, 0L, Settings())

    @JvmStatic
    fun current(): Config = config

    fun update(customer: Customer) {
        config = Config(customer.accountId, customer.accountId, config.settings)
    }

    /** The session being recorded (the SDK sets it when a session starts). */
    @JvmField
    @Volatile
    var session: Session = Session()

    /** The collector's session data for this session (AppSessionWorker stores it from the session info). */
    @Volatile
    var sessionData: String = ""
        private set

    fun getSession(): Session = session

    fun updateSession(sessionData: String) {
        this.sessionData = sessionData
    }
}
