package app.binding

/** Guest outage analytics event names. */
enum class OutageEvent { map, report_complete, report_outage }
