package app.outage

/** The outage tracker's status, as the server spells it ("Crew En Route"). */
enum class OutageStatus(val value: String) {
    Outage_Reported("Outage Reported"),
    Crew_Assigned("Crew Assigned"),
    Crew_En_Route("Crew En Route"),
    Crew_On_Site("Crew On Site"),
    Power_Restored("Power Restored");

    companion object {
        fun fromValue(value: String?): OutageStatus? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
        fun fromString(value: String): OutageStatus? = fromValue(value)
    }
}
