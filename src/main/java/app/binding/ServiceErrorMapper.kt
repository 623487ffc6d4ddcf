/*
 * Turns a ServiceError into a DisplayError. Known error codes pick a fixed string resource. Any
 * other code shows the error's own description, unless that description is blank, the text "null",
 * contains "no description provided", or starts with FN in any case; then a generic string is
 * used.
 */
package app.binding

import app.common.DisplayError
import com.draratix.mobile.R
import com.draratix.mobile.domain.network.ServiceError

/**
 * Maps a [ServiceError] to a renderable [DisplayError].
 */
// Cases are keyed by the position of the error code in its enum.
internal fun ServiceError.toDisplayError(): DisplayError = when (code.ordinal) {
    // Adding or reordering constants in the code enum changes which string each number picks.
    // Ordinals 0, 18, 20, 22 to 26, 28 and anything above 36 have no case here and reach the else
    // branch.
    19 ->
        DisplayError.Resource(R.string.address_lookup_error)
    21 ->
        DisplayError.Resource(R.string.account_number_lookup_serverbusy)
    27  ->
        DisplayError.Resource(R.string.service_error_no_external_accounts)
    // Several ordinals share one message. Ordinals 11 and 19 both give the address lookup error,
    // and 12 and 15 both give the generic error.
    1, 2, 3 ->
        DisplayError.Resource(R.string.captcha_init_error)

    4  -> DisplayError.Resource(R.string.cancel_login_update_failed)
    5  -> DisplayError.Resource(R.string.captcha_fetch_error)
    6  -> DisplayError.Resource(R.string.captcha_authorize_failed)
    7  -> DisplayError.Resource(R.string.captcha_credential_error)
    8  -> DisplayError.Resource(R.string.account_number_update_error)
    9  -> DisplayError.Resource(R.string.account_number_customerfind_error)
    10 -> DisplayError.Resource(R.string.account_number_locate_error)
    11 -> DisplayError.Resource(R.string.address_lookup_error)
    12 -> DisplayError.Resource(R.string.deenergization_generic_error)
    13 -> DisplayError.Resource(R.string.address_serverdown_message)
    14 -> DisplayError.Resource(R.string.address_check_error_building)
    15 -> DisplayError.Resource(R.string.deenergization_generic_error)
    16 -> DisplayError.Resource(R.string.account_not_eligible)
    17 -> DisplayError.Resource(R.string.authentication_generic_error_description) 
    29 -> DisplayError.Resource(R.string.no_account_title)       
    30 -> DisplayError.Resource(R.string.no_account_message)     
    31 -> DisplayError.Resource(R.string.address_check_error)
    32 -> DisplayError.Resource(R.string.linkNewAccount_error_occurred)
    33, 34 -> DisplayError.Resource(R.string.linkNewAccount_invalid_account_error)
    35 -> DisplayError.Resource(R.string.reset_password_server_error)
    36 -> DisplayError.Resource(R.string.reset_password_robot_error)

    // Fall back to the server-provided description if it's useful,
    // otherwise a generic string.
    else -> {
        // The "no description provided" check is case-sensitive, while the "null" and FN checks
        // ignore case. So "fn_timeout" maps to the generic string, but "No Description Provided"
        // is shown as it is.
        val description = description
        if (
            description.isBlank() ||
            description.equals("null", ignoreCase = true) ||
            description.contains("no description provided", false) ||
            description.startsWith("FN", true)
        ) {
            DisplayError.Resource(R.string.deenergization_generic_error)
        } else {
            DisplayError.Message(description)
        }
    }
}
