package common

/** Analytics category and events of the More tab (security change and release of information finished). */
object DiagnosticsClickListener {
    @JvmField val category = "more"

    enum class Event { change_my_security_complete, release_of_info_complete }
}
