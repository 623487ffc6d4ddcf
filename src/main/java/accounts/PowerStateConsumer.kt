package accounts

import app.binding.ServiceErrorMessages
import app.service.ResponseCallback
import app.tordalor.ErrorDialogFragment
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.ui.more.default_account.DefaultAccountActivity
import app.service.ApiResponse

/** The answer to setting the default account: on success the screen closes (the account list, marked stale, reloads on its next fetch), else an error shows. */
class PowerStateConsumer(private val activity: DefaultAccountActivity) : ResponseCallback<Boolean> {
    override fun onResult(result: ApiResponse) {
        activity.fullScreenLoader.dismiss()
        val error = result.error as ServiceError?
        if (error == null) {
            activity.finish()
        } else {
            ErrorDialogFragment.newInstance(null, ServiceErrorMessages.getErrorMessage(activity, error))
                .show(activity.supportFragmentManager, "error_dialog")
        }
    }
}
