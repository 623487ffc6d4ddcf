package app.binding

/** Analytics names of the registration confirmation screen. */
object RegistrationAnalyticsScreen {
    const val screen = "registration"

    enum class Element { resend_email }

    override fun toString() = screen
}
