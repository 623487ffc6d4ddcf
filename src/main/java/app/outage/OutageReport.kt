package app.outage

/** The guest outage report form as the report screen fills it in. */
class OutageReport {
    enum class LightStatus { AllOut, PartOut, Flickering }

    var lightStatus: LightStatus = LightStatus.AllOut
    var contactNumber: String? = null
    var contactExt: String? = null
    var details: String? = null
    var outageId: String? = null
    var locationId: String? = null
    var accountNumber: String? = null

    /** The form as the meter repository sends it. */
    fun toModel() = app.model.OutageReport(
        contactNumber.orEmpty(), lightStatus, outageId, contactExt?.ifEmpty { null }, locationId, accountNumber,
        details?.ifEmpty { null }
    )
}
