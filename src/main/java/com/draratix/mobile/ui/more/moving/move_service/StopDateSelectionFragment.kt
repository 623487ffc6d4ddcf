/*
 * Shows the stop-date step of the move flow through a StopDateViewModel built on the
 * activity-scoped MoveServiceViewModel. Building the view binds the form, wires click listeners
 * and reattaches a ReportOutageCallback to an existing date_dialog. It also observes field ids to
 * redraw the input, update navigation, show an API error dialog, switch the toolbar icon or jump
 * to the landing screen. Navigation is enabled only when a stop date is chosen and no API error,
 * eligibility check or date load is pending.
 */
package com.draratix.mobile.ui.more.moving.move_service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.account.BaseActivity
import app.account.BaseFragment
import app.binding.AnalyticsScreen
import app.binding.adaptIntListener
import app.moving.InfoOrTermsClickListener
import app.moving.MultiActionClickListener
import app.moving.StopDateViewModel
import androidx.navigation.fragment.NavHostFragment as NavigationUtils
import tracking.ScreenTracker
import app.ui.binding.FormFieldsBinding
import com.draratix.mobile.R

class StopDateSelectionFragment : BaseFragment<StopDateViewModel>() {

    val viewModelLazy = activityViewModels<MoveServiceViewModel>()

    /**
     * moveViewModel, sharedViewModel and activityViewModel all resolve to the same lazily obtained
     * activity-scoped instance.
     */
    val moveViewModel: MoveServiceViewModel
        get() = viewModelLazy.value
    val sharedViewModel: MoveServiceViewModel get() = moveViewModel
    val activityViewModel: MoveServiceViewModel get() = moveViewModel

    override fun getViewModel(): StopDateViewModel {
        return StopDateViewModel(moveViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FormFieldsBinding>(inflater, R.layout.fragment_moving_move_stop_date, container, false)
        binding.setFormModel(viewModel)
        binding.inputWrapper.setOnClickListener(MultiActionClickListener(0, this))
        (parentFragmentManager.findFragmentByTag("date_dialog") as? app.datepicker.DateChooserDialog)?.listener = app.viewmodel.ReportOutageCallback(this)
        binding.endIcon.setOnClickListener(InfoOrTermsClickListener(this, 0))
        binding.prefixIcon.setOnClickListener(InfoOrTermsClickListener(this, 0))
        updateNavigation()
        viewModel.addObserver(adaptIntListener(this, StopDateEventHandler(binding, this)))
        return binding.root
    }

    private class StopDateEventHandler(
        private val binding: FormFieldsBinding,
        private val fragment: StopDateSelectionFragment
    ) : (Int) -> Unit {
        override fun invoke(fieldId: Int) {
            when (fieldId) {
                210, 212, 490, 760, 984 -> {
                    binding.inputWrapper.hint = binding.inputWrapper.hint
                    binding.inputWrapper.invalidate()
                    fragment.updateNavigation()
                }

                78 -> {
                    if ((fragment.viewModel as StopDateViewModel).apiError && fragment.activity != null) {
                        (fragment.activity as MoveServiceActivity).showApiErrorDialog()
                    }
                }

                // The toolbar's navigation icon is replaced with the close icon only when
                // errorScreenClose is set; the cast assumes the host is MoveServiceActivity.
                314 -> if ((fragment.viewModel as StopDateViewModel).errorScreenClose) {
                    val toolbar = (fragment.activity as MoveServiceActivity)
                        .findViewById<Toolbar>(R.id.toolbar)
                    toolbar.setNavigationIcon(R.drawable.ic_close2)
                }

                306 -> NavigationUtils.findNavController(fragment).navigate(R.id.landingMoveServiceFragment, null)
            }
        }
    }

    fun updateNavigation() {
        // All four conditions must hold: a stop date is chosen, there is no API error, no
        // eligibility check is pending and dates are not loading; if any one fails, navigation
        // stays disabled.
        if (activity != null && activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).setNavigationEnabled(
                (viewModel as StopDateViewModel).selectedStopDate2 != null && !(viewModel as StopDateViewModel).hasApiError() && !(viewModel as StopDateViewModel).isEligibilityPending() && !(viewModel as StopDateViewModel).isLoadingDates3()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (moveViewModel.useLocalData) {
            ScreenTracker.track(this, AnalyticsScreen.UnauthMoveSelectStopDateView)
        } else {
            ScreenTracker.track(this, AnalyticsScreen.MoveSelectStopDateView)
        }
        // Outside local-data mode, every resume re-sends change notifications for fields 210 and
        // 213 so that their observers run again.
        if (!(viewModel as StopDateViewModel).viewModel.useLocalData) {
            (viewModel as StopDateViewModel).notifyFieldChanged(210)
            (viewModel as StopDateViewModel).notifyFieldChanged(213)
        }
    }
}
