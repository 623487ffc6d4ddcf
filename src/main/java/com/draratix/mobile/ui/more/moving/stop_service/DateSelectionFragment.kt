/*
 * Lets the user pick a stop date, then moves on to the mailing-address review once eligibility
 * loading finishes. The StopServiceViewModel is built around the activity-scoped StopServiceState,
 * and the click listeners for the date field and both icons are bound back to this fragment. A
 * single observer on the view model turns field-change ids into UI work: it refreshes the date
 * field and Next, shows an error dialog, navigates, or restores the toolbar's back arrow.
 */
package com.draratix.mobile.ui.more.moving.stop_service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import app.account.BaseActivity
import app.account.BaseFragment
import click.SegmentClickListener
import com.draratix.mobile.R
import app.binding.AnalyticsScreen
import app.binding.adaptIntListener
import app.ui.binding.SegmentedInputBinding
import app.billing.flow.DateSelectClickListener
import app.moving.DispatchingClickListener
import androidx.navigation.fragment.findNavController
import androidx.databinding.DataBindingUtil
import app.stopservice.StopServiceState
import app.stopservice.StopServiceViewModel
import tracking.ScreenTracker

class DateSelectionFragment : BaseFragment<StopServiceViewModel>() {

    override fun createViewModel(): StopServiceViewModel = StopServiceViewModel(activityViewModel)

    /**
     * The Lazy itself is exposed as a field, and activityViewModel below delegates to it, so both
     * refer to the same shared instance.
     */
    @JvmField val sharedState = activityViewModels<StopServiceState>()
    val activityViewModel by sharedState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<SegmentedInputBinding>(inflater, R.layout.fragment_moving_stop_date, container, false)
        binding.setListItem(viewModel)
        binding.inputWrapper.setOnClickListener(DateSelectClickListener(3, this))
        (childFragmentManager.findFragmentByTag("date_dialog") as? app.datepicker.DateChooserDialog)?.listener = app.billing.flow.DateSelectionCallback(2, this)
        binding.iconExtra.setOnClickListener(DispatchingClickListener(this, 1))
        binding.iconStart.setOnClickListener(SegmentClickListener(2, this))
        viewModel.addObserver(
            adaptIntListener(this) {

                when (it) {
                    210, 212, 490, 760, 984 -> {

                        binding.inputWrapper.hint = binding.inputWrapper.hint
                        binding.inputWrapper.invalidate()
                        if (activity is BaseActivity<*>) {
                            (activity as BaseActivity<*>).setNextEnabled(viewModel.selectedStopDate != null)
                        }
                    }
                    79 -> {
                        if (viewModel.isError) {
                            // The cast assumes the host is a StopServiceActivity whenever an
                            // activity is attached.
                            if (activity != null) {
                                (activity as StopServiceActivity).showErrorDialog()
                            }
                        }
                    }
                    306 -> {
                        // Navigation happens only when a notification arrives after loading has
                        // ended, not while loading is still in progress.
                        if (!viewModel.isLoadingEligibility) {
                            findNavController().navigate(R.id.action_from_schedule_to_review_mail, null)
                        }
                    }
                    314 -> {
                        if (viewModel.isApiFailureError) {
                            (activity as StopServiceActivity).findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.back_arrow)
                        }
                    }
                }
            }
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.track(this, AnalyticsScreen.StopSelectStopDateView)
        // 210 is one of the ids the observer handles by recomputing Next from the selected date,
        // so sending it again on resume brings the button back in line.
        viewModel.notifyFieldChanged(210)
        viewModel.notifyFieldChanged(213)
    }
}
