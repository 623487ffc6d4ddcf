package config

import app.config.service.ServiceEnvironment

/** Sign-in service policies opened in a web page; getUrl gives the policy name the page uses in an environment. */
enum class ServiceKind(private val policy: String) {
    RESET_PASSWORD("B2C_1A_PasswordReset");

    fun getUrl(environment: ServiceEnvironment?): String =
        if (environment == null || environment == ServiceEnvironment.PRODUCTION) policy else "${policy}_${environment.name}"
}
