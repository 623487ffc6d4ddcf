package app.core

import app.model.PlatformType
import app.session3.Customer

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
}
