package app.model

/** An outage report as the form fills it in; the repository turns it into ReportOutageEntity. */
data class OutageReport(
    val phone: String,
    val issue: Any,
    val auid: String?,
    val phoneExtension: String?,
    val premiseId: String?,
    val accountNumber: String?,
    val unusual: String?
)
