package app.config.service

import app.config.AppConfig

object ProviderConfig {
    @JvmStatic
    val brand: Brand get() = AppConfig.environment
}
