package app.move.ui

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import analytics.Analytics
import app.binding.AnalyticsConstants
import app.config.AppConfig
import com.draratix.mobile.R
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.UnauthAccountDetailResponseEntity
import app.service.ApiResponse

/** A residential account in service, not cut off for non-payment and with nothing past due can move in the app. */
val UnauthAccountDetailResponseEntity.isMoveEligible: Boolean
    get() = isResidential == true && isFinaled != true && isCutOutNonPay != true && (billingInfo?.pastDueAmount ?: 0.0) <= 0.0

/**
 * The answer to a guest's account-details lookup (AccountLookupCallback, kind 0): an account that
 * can move in the app opens the move flow, any other goes to the website; errors show a dialog.
 */
fun handleMoveDetails(fragment: Fragment, response: ApiResponse, launcher: ActivityResultLauncher<Intent>, moveViewModel: AccountSelectionViewModel) {
    if (!fragment.isAdded) return
    if (response.isSuccessful()) {
        val details = response.data as UnauthAccountDetailResponseEntity?
        if (details != null && details.isMoveEligible) {
            if (moveViewModel.accounts.firstOrNull() != null) {
                val intent = Intent().setClassName(fragment.requireContext(), "com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity")
                intent.putExtra("com.draratix.mobile.activity.IS_AUTH", true)
                intent.putExtra("com.draratix.mobile.activity.ACCOUNT", moveViewModel.errorMessage)
                intent.putExtra("com.draratix.mobile.activity.PHONE", moveViewModel.customerType)
                intent.putExtra("com.draratix.mobile.activity.SSN", moveViewModel.accountNumber)
                launcher.launch(intent)
            }
        } else {
            // Accounts that cannot move in the app are sent to the website
            val host = "secure." + AppConfig.OPCO.domain + ".example"
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://$host/CustomerServices/service/move?referrer=mobileapp")))
        }
        return
    }
    val builder = AlertDialog.Builder(fragment.activity)
    if ((response.error as ServiceError?)?.code == "FN-ACCT-NOTFOUND") {
        Analytics.track(AnalyticsConstants.category, "validation_error")
        builder.setTitle(fragment.getString(R.string.unauth_move_not_found_title))
        builder.setMessage(fragment.getString(R.string.unauth_move_not_found_message))
        builder.setPositiveButton(fragment.getString(R.string.maintenance_secondary_action)) { _, _ ->
            fragment.startActivity(Intent("android.intent.action.DIAL").setData(Uri.parse("tel:18005550100")))
        }
        builder.setNegativeButton(fragment.getString(R.string.unauth_move_not_found_cancel)) { _, _ -> fragment.activity?.finish() }
    } else {
        Analytics.track(AnalyticsConstants.CATEGORY, AnalyticsConstants.ErrorEvent.api_error)
        builder.setTitle(fragment.getString(R.string.unauth_move_details_error_title))
        builder.setMessage(fragment.getString(R.string.unauth_move_details_error_message))
        builder.setPositiveButton(fragment.getString(R.string.unauth_move_close)) { _, _ -> fragment.activity?.finish() }
    }
    builder.show()
}
