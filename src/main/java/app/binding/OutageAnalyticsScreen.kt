package app.binding

/** Analytics names of the outage screen: why the status shown, which phone link, which map. */
object OutageAnalyticsScreen {
    @JvmField val instance = this
    const val screen = "outage"

    enum class Reason {
        account_gas_only, account_inactive, active_outage, power_on, power_restored_definitive,
        power_restored_non_definitive, crew_en_route_diverted, crew_on_site_diverted, partial_restoration,
        extensive_damage, safety_hazard, nested_outage
    }
    enum class ErrorKind { technical_error }
    enum class Element { map, streetlight_map }
    enum class PhoneNumber { phone_number_main, phone_number_emergency_electric, phone_number_emergency_gas }

    override fun toString() = screen
}
