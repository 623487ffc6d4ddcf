/*
 * Shows the final confirmation of the stop-service flow, choosing its message and analytics event
 * from whether the shared StopServiceState's confirmation entity is resolved. After building the
 * view it schedules an AnalyticsParamsRunnable to run once, five seconds later. The confirmation
 * screen view is recorded on each resume.
 */
package com.draratix.mobile.ui.more.moving.stop_service

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.account.BaseFragment
import com.draratix.mobile.R
import app.binding.AnalyticsConstants
import app.binding.AnalyticsScreen
import app.ui.binding.ItemTextBinding
import app.stopservice.AnalyticsParamsRunnable
import app.stopservice.StopServiceEnvironment
import app.stopservice.StopServiceState
import tracking.ScreenTracker
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class CompleteFragment : BaseFragment<StopServiceEnvironment>() {

    override fun createViewModel(): StopServiceEnvironment = StopServiceEnvironment(activityViewModel)

    private val activityViewModel by activityViewModels<StopServiceState>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ItemTextBinding.inflate(inflater, container, false)
        binding.bind(viewModel)
        // A missing confirmation entity is treated the same as an unresolved one.
        val isResolved = viewModel.activityViewModel.confirmationEntity?.isResolved ?: false
        if (isResolved) {
            Analytics.track(AnalyticsConstants, AnalyticsConstants.ActionEvent.complete_resolved)
            binding.label.text = getString(R.string.stop_service_complete)
            binding.label.contentDescription = getString(R.string.stop_service_complete)
        } else {
            Analytics.track(AnalyticsConstants, AnalyticsConstants.ActionEvent.complete_unresolved)
            binding.label.text = getString(R.string.stop_service_unresolved)
            binding.label.contentDescription = getString(R.string.stop_service_unresolved)
        }
        // Calling shutdown() right after scheduling stops new submissions. Under the scheduled
        // executor's default policy the already-delayed task still runs, and the thread ends after
        // it.
        val executor = Executors.newSingleThreadScheduledExecutor()
        executor.schedule(AnalyticsParamsRunnable(this), 5, TimeUnit.SECONDS)
        executor.shutdown()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.track(this, AnalyticsScreen.StopConfirmationView)
    }
}
