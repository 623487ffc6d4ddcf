package app.stopservice

import androidx.navigation.fragment.findNavController
import app.billing3.AccountDetails
import app.service.ResponseCallback
import com.draratix.mobile.R
import com.draratix.mobile.ui.more.moving.stop_service.ReviewFragment
import com.draratix.mobile.ui.more.moving.stop_service.StopServiceActivity
import com.draratix.mobile.ui.more.moving.stop_service.SummaryFragment
import app.service.ApiResponse

/** Answer of the account check on the stop flow's first step: goes on, or shows the error dialog. */
class SummaryResultCallback(private val kind: Int, private val fragment: SummaryFragment) : ResponseCallback<AccountDetails> {
    override fun onResult(result: ApiResponse) {
        fragment.loader.dismiss()
        val state = fragment.viewModel
        state.verificationRequested = true
        if (result.isSuccessful()) {
            state.verificationLoaded = true
            if (fragment.isAdded) fragment.onContinue()
        } else {
            (fragment.activity as? StopServiceActivity)?.showErrorDialog()
        }
    }
}

/** Answer of the stop request sent from the review step: the confirmation step, or the error dialog. */
class ReviewResultCallback(private val kind: Int, private val fragment: ReviewFragment) : ResponseCallback<Any> {
    override fun onResult(result: ApiResponse) {
        fragment.progressDialog?.dismiss()
        if (!fragment.isAdded) return
        if (result.isSuccessful()) fragment.findNavController().navigate(R.id.confirmation)
        else (fragment.activity as? StopServiceActivity)?.showErrorDialog()
    }
}
