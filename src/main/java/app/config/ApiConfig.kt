package app.config

/**
 * The API path settings; guid is the operating company segment of the anon/ paths.
 */
enum class ApiConfig(val guid: String) {
    DEFAULT(AppConfig.environment.opco)
}
