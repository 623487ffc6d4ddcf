package app.binding

/** Analytics events of the Budget Billing enrollment. */
object EnrollmentEvent {
    enum class Info { enroll_start, enroll_complete }
    enum class Error { enroll_error }
}
