/*
 * Builds a remembered launcher that starts an activity for a result. On RESULT_OK it takes a token
 * from the returned URI fragment, parses it, shows a profile-created message chosen by
 * mfaSignupSelection and tracks completion. onResult then runs for every result, which for both
 * webview destinations pops back to registration landing.
 */
package app.billing.nav

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.draratix.mobile.data.network.entity.ProfileStatusEntity
import analytics.Analytics
import app.util.BillFileStore
import com.draratix.mobile.R

@Composable
fun rememberWebviewLauncher(onResult: () -> Unit): ManagedActivityResultLauncher<Intent, ActivityResult> {
    val context = LocalContext.current
    val webviewResultContract = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val resultData: Uri? = result.data?.data
            // The token comes back in the URI fragment, as "id_token=" or else "token="
            val accessTokenInFragment =
                resultData?.fragment?.let {
                    // Everything after the first id_token= is kept, so a fragment of
                    // id_token=abc&state=x yields abc&state=x; with no match there is no element
                    // at index 1, and this is null.
                    it.split("id_token=").getOrNull(1)
                }
            // Falls back to token= only when no id_token= was found: the fragment token=xyz gives
            // xyz.
            val accessToken =
                accessTokenInFragment
                    ?: resultData
                        ?.fragment
                        ?.let { it.split("token=").getOrNull(1) }
            // When parsing gives null, no message is shown, but completion is still tracked below.
            val tokenStatus = ProfileStatusEntity.ProfileStatusTokenParser.parse(accessToken)
            if (tokenStatus != null) {
                when (tokenStatus.mfaSignupSelection) {
                    "Bypass" -> {
                        val message = context.getString(R.string.txt_profile_created_validate_account)
                        BillFileStore.showMessage(context, message)
                        // 35000L milliseconds is 35 seconds, after which the main-thread handler
                        // shows a second toast.
                        Handler(Looper.getMainLooper())
                            .postDelayed({ BillFileStore.showToast(context, context.getString(R.string.unexpected_error_please_try)) }, 35000L)
                    }

                    else -> {
                        val message = context.getString(R.string.txt_profile_created_check_email)
                        BillFileStore.showMessage(context, message)
                    }
                }
            }

            Analytics.trackEvent(RegistrationTracking.Status.complete)
        }
        // Runs outside the RESULT_OK check, so a cancelled webview also triggers the caller's
        // navigation.
        onResult()
    }
    return webviewResultContract
}
