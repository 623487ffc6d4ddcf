package app.config.service

/** Sign-in service pages; urlFor gives the policy name the page uses in an environment. */
enum class AuthPage(private val policy: String) {
    REGISTER("B2C_1A_SignUp");

    fun urlFor(environment: ServiceEnvironment?): String =
        if (environment == null || environment == ServiceEnvironment.PRODUCTION) policy else "${policy}_${environment.name}"
}
