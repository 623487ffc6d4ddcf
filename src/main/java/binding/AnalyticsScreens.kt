package binding

/** Analytics category and actions of the security settings screen. */
object AnalyticsScreens {
    const val CATEGORY = "security_settings"
    enum class ActionEvent { sign_out }
}
