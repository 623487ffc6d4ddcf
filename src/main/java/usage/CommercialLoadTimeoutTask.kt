/*
 * When fired, hides the commercial spinner and clears the view model's loading flag.
 */
package usage

import java.util.TimerTask

class CommercialLoadTimeoutTask(private val fragment: UsageFragment) : TimerTask() {
    override fun run() {
        fragment.viewModel.commercialSpinnerVisible = false
        fragment.viewModel.setCommercialLoading(false)
    }
}
