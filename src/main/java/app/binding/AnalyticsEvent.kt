package app.binding

/** Analytics event names (logged by name through analytics.Analytics). */
enum class AnalyticsEvent {
    sign_in_register_press, report_outage_press, view_outage_press, view_details, emergency_number,
    phone_number_main, phone_number_emergency_electric, phone_number_emergency_gas, customer_service_business,
    customer_service_residential, customer_service_tty_ttd, homeProfileStart, homeProfileSubmit, CATEGORY;

    enum class Action { account_selected_cta, return_to_signin, send_code_cta, send_code_validated }

    enum class UnenrollEvent { unenroll_start, unenroll_complete }

    enum class ErrorEvent { unenroll_error }
}
