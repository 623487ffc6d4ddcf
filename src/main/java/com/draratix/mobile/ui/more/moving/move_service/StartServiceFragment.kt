/*
 * Shows the start-date step of the move flow by wrapping the activity-scoped MoveServiceViewModel
 * in a StartDateViewModel that the layout binds to. Creating the fragment clears any earlier
 * start-date choice. Building the view wires click listeners and reattaches a
 * StartServiceDateListener to a date_dialog that is already shown. Field-change events then redraw
 * the input and update the host's navigation button, which is enabled only once a start date
 * exists.
 */
package com.draratix.mobile.ui.more.moving.move_service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.account.BaseActivity
import app.account.BaseFragment
import app.billing.flow.MoveServiceClickListener
import app.billing.flow.StopServiceClickListener
import app.binding.AnalyticsScreen
import app.binding.adaptIntListener
import app.moving.StartDateViewModel
import tracking.ScreenTracker
import app.ui.binding.FormFieldsBinding2
import com.draratix.mobile.R

class StartServiceFragment : BaseFragment<StartDateViewModel>() {
    /**
     * Scoped to the activity, so every fragment of the flow reads and writes the same
     * MoveServiceViewModel.
     */
    val viewModelLazy = activityViewModels<MoveServiceViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, so the screen opens with no start date,
        // option index 0 and the default ownership type.
        resetViewModelState()
    }

    override fun getViewModel(): StartDateViewModel {
        return StartDateViewModel(viewModelLazy.value)
    }

    override fun onCreateView(
        inflater: LayoutInflater,  
        container: ViewGroup?,  
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FormFieldsBinding2>(inflater, R.layout.fragment_moving_start_service, container, false)
        binding.setItem(viewModel)
        binding.inputWrapper.setOnClickListener(StopServiceClickListener(2, this))
        (parentFragmentManager.findFragmentByTag("date_dialog") as? app.datepicker.DateChooserDialog)?.listener = app.moving.StartServiceDateListener(this)
        binding.icon1.setOnClickListener(MoveServiceClickListener(1, this))
        viewModel.addObserver(adaptIntListener(this, StartServiceEventHandler(binding, this)))
        updateNavigation()
        return binding.root
    }

    private class StartServiceEventHandler(
        private val binding: FormFieldsBinding2,
        private val fragment: StartServiceFragment
    ) : (Int) -> Unit {
        override fun invoke(fieldId: Int) {
            when (fieldId) {
                // Reassigning the hint to itself and then invalidating forces the input wrapper to
                // redraw before navigation is re-evaluated.
                210, 212, 758, 984, 490 -> {
                    binding.inputWrapper.hint = binding.inputWrapper.hint
                    binding.inputWrapper.invalidate()
                    fragment.updateNavigation()
                }

                // The dialog appears only when the error flag is set and the fragment is attached;
                // the cast assumes the host is MoveServiceActivity.
                78 -> {
                    if ((fragment.viewModel as StartDateViewModel).apiErrorState && fragment.activity != null) {
                        (fragment.activity as MoveServiceActivity).showApiErrorDialog()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateNavigation()
        if (viewModelLazy.value.useLocalData) {
            ScreenTracker.track(this, AnalyticsScreen.UnauthMoveSelectStartDateView)
        } else {
            ScreenTracker.track(this, AnalyticsScreen.MoveSelectStartDateView)
        }
    }

    fun updateNavigation() {
        // Forward navigation is enabled only when selectedStartDate2 is non-null; hosts that are
        // not a BaseActivity are left alone.
        if (activity != null && activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).setNavigationEnabled((viewModel as StartDateViewModel).selectedStartDate2 != null)
        }
    }

    fun onBackNavigation() = resetViewModelState()

    /**
     * Clears both the wrapper's start date and the shared endDate, sets the option index to 0 and
     * sets ownershipType back to its default string; back navigation calls this too.
     */
    fun resetViewModelState() {
        (viewModel as StartDateViewModel).selectedStartDate = null
        viewModelLazy.value.endDate = null
        (viewModel as StartDateViewModel).selectedOptionIndex = 0
        viewModelLazy.value.ownershipType = "BUYING OR OWNS"
    }
}
