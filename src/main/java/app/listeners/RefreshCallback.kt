/*
 * Serves as both a swipe-to-refresh listener and a callback for service responses. The kind number
 * chosen at construction picks how a response is handled. Kind 1 treats the response as an outage
 * report, and any other kind treats it as a move summary account lookup. A swipe refresh always
 * acts on an OutageFragment, whatever the kind.
 */
package app.listeners

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.BaseFragment
import app.billing3.AccountDetails
import app.binding.RefreshTask
import app.binding.ServiceErrorMessages
import app.tordalor.ErrorDialogFragment
import app.listeners.AccountViewModel
import app.listeners.BaseOutageFragment
import app.service.ResponseCallback
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity
import com.draratix.mobile.ui.more.moving.move_service.MoveSummaryFragment
import app.service.ApiResponse

class RefreshCallback(private val target: BaseFragment<*>, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener, ResponseCallback<Any?> {

    override fun onResult(result: ApiResponse) {
        // Only kind 1 takes the outage branch, so kind 0 or 2 goes to the MoveSummaryFragment
        // branch and casts target to that type.
        when (kind) {
            1 -> {
                val fragment = target as BaseOutageFragment<*>
                val error = result.error as ServiceError?
                if (error != null) {
                    // When an error is present, the fragment's reportOutage runs and an error
                    // dialog shows the message mapped from that error.
                    fragment.reportOutage()
                    ErrorDialogFragment.newInstance(
                        fragment.getString(R.string.app_error_outage),
                        ServiceErrorMessages.getErrorMessage(DraratixMobileApplication.INSTANCE, error)
                    ).show(fragment.parentFragmentManager, "error_dialog")
                } else {
                    // Without an error, the fragment's view model is set to refreshing and a long
                    // toast confirms that the account was saved.
                    fragment.viewModel.setRefreshing(true)
                    Toast.makeText(DraratixMobileApplication.INSTANCE, R.string.app_status_account_saved, Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                val fragment = target as MoveSummaryFragment
                // The navigator is dismissed before the result is checked, so it closes whether
                // the call succeeded or failed.
                fragment.navigator?.dismiss()
                if (result.isSuccessful()) {
                    val accountDetails = result.data as AccountDetails?
                    fragment.moveServiceViewModel.localDetails = accountDetails
                    // The selected id follows the account details; if the data is null, both
                    // fields become null before handleContinue runs.
                    fragment.moveServiceViewModel.selectedId = accountDetails?.accountNumber
                    // When the call fails and the fragment is not attached to an activity, no
                    // error is shown.
                    fragment.handleContinue()
                } else if (fragment.activity != null) {
                    (fragment.activity as MoveServiceActivity).showApiErrorDialog()
                }
            }
        }
    }

    /**
     * This ignores kind and always casts target to OutageFragment.
     */
    override fun onRefresh() {
        (target as OutageFragment).viewModel.setLoading(true)
        // Turns on the loading state, then runs RefreshTask(false) on a new plain thread instead
        // of the calling thread.
        Thread(RefreshTask(false)).start()
    }
}
