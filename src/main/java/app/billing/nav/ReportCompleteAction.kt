package app.billing.nav

import app.common.DisplayError

/** Called by the guest outage report once the report is sent, with the message to show. */
fun interface ReportCompleteAction {
    fun post(message: DisplayError)
}
