package app.binding

/** Event names of the account, registration and billing actions. */
object AnalyticsEvents {
    @JvmField val CATEGORY: String = "CATEGORY"
    @JvmField val authorization: String = "authorization"
    @JvmField val billing_videos: String = "billing_videos"
    @JvmField val category: String = "category"
    @JvmField val screen: String = "screen"

    enum class Action { answer_question_complete, expand_premise, learn_more, unenroll_confirmation, verification_complete }

    enum class Event { account_change, account_invalid, press, report_complete }
}

object PasswordEvents {
    const val category: String = "forgot_password"

    enum class Action { forgot_password_press }
}

object PasswordResetEvents {
    const val category: String = "password_reset"

    enum class Action { complete }
}
