package app.config.service

/** The service environments the app can run against. */
enum class ServiceEnvironment {
    DEV, QA, TEST, UAT, STAGE, PROD, PRODUCTION, EXTERNAL_PROD
}
