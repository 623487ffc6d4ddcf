/*
 * Shows the confirmation screen that ends the move-service flow, reading its state from the
 * MoveServiceViewModel that the host activity shares with the other move steps. onCreateView binds
 * the layout to an AccountDetails wrapper around that view model. It then records one of four
 * completion events, chosen by whether the confirmation is resolved and whether useLocalData is
 * set. It also queues a MoveServiceTask to run five seconds later. onResume records the screen
 * view, again split by useLocalData.
 */
package com.draratix.mobile.ui.more.moving.move_service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.account.BaseFragment
import analytics.Analytics
import app.binding.AnalyticsScreen
import app.binding.ServiceAnalyticsEvents
import app.binding.UnauthServiceAnalyticsEvents
import app.billing.flow.AutoPayClickListener
import app.listeners.ClickHandler
import app.moving.ServiceModel as AccountDetails
import androidx.databinding.DataBindingUtil
import com.draratix.mobile.R
import app.moving.MoveServiceTask
import tracking.ScreenTracker
import app.ui.binding.MoveServiceBaseBinding
import com.draratix.mobile.DraratixMobileApplication
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class MoveServiceCompleteFragment : BaseFragment<AccountDetails>() {
    /**
     * Scoped to the activity, so it is the same instance the earlier move steps wrote to. The JVM
     * getter is renamed because a plain viewModel property would compile to getViewModel(), which
     * would clash with the override below.
     */
    @get:JvmName("getMoveModel") val viewModel: MoveServiceViewModel by activityViewModels<MoveServiceViewModel>()
    @JvmField val serviceLocator = DraratixMobileApplication.Services.serviceFactory.serviceLocator
    /**
     * Each call wraps the shared view model in a new AccountDetails.
     */
    override fun getViewModel(): AccountDetails {
        return AccountDetails(viewModel)
    }
    val model: AccountDetails get() = presenter
    /**
     * Both accessors return the same activity-scoped instance as viewModel.
     */
    fun getViewModel6(): MoveServiceViewModel = viewModel
    fun getMoveServiceViewModel(): MoveServiceViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: MoveServiceBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_move_service_complete, container, false)
        binding.setServiceModel(model)

        // A missing confirmationEntity or a null isResolved counts as unresolved, because only an
        // exact true passes the comparison. For example, a null confirmation with useLocalData
        // false tracks ServiceAnalyticsEvents complete_unresolved.
        val resolved = (model.moveServiceViewModel.confirmationEntity
            ?.isResolved) == true
        if (resolved) {
            if (viewModel.useLocalData) {
                Analytics.track(
                    UnauthServiceAnalyticsEvents,
                    UnauthServiceAnalyticsEvents.Event.complete_resolved
                )
            } else {
                Analytics.track(
                    ServiceAnalyticsEvents,
                    ServiceAnalyticsEvents.Event.complete_resolved
                )
            }
        } else  if (viewModel.useLocalData) {
            Analytics.track(
                UnauthServiceAnalyticsEvents,
                UnauthServiceAnalyticsEvents.Event.complete_unresolved
            )
        } else {
            Analytics.track(
                ServiceAnalyticsEvents,
                ServiceAnalyticsEvents.Event.complete_unresolved
            )
        }
        // A new single-thread scheduler is created on every onCreateView, so each view creation
        // queues its own task; shutdown lets that task run and then ends the thread.
        val scheduler =
            Executors.newSingleThreadScheduledExecutor()
        // The task is handed this fragment and nothing here cancels it, so it runs five seconds
        // after the view is built whatever the fragment's state is by then.
        scheduler.schedule(MoveServiceTask(0, this), 5L, TimeUnit.SECONDS)
        scheduler.shutdown()

        binding.iconImage.setOnClickListener(ClickHandler(this, 2))
        binding.arrowImage.setOnClickListener (
            AutoPayClickListener(3, this)
        )
        return binding.getRoot()
    }

    override fun onResume() {
        // This runs on every resume, not only on first display, so coming back to this screen
        // records the view again.
        super.onResume()
        if (viewModel.useLocalData) {
            ScreenTracker.track(
                this,
                AnalyticsScreen.UnauthMoveConfirmationView
            )
        } else {
            ScreenTracker.track(
                this,
                AnalyticsScreen.MoveConfirmationView
            )
        }
    }
}
