/*
 * Shows the stop-service details for review before submission and keeps the host activity's Next
 * button tied to the StopDetailsModel's form validity. That model is built around the
 * activity-scoped StopServiceState, and the activity-scoped move-service view model is exposed
 * through getViewModel10. Validity is pushed to Next both when the observer sees id 48 and
 * directly on every resume.
 */
package com.draratix.mobile.ui.more.moving.stop_service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.account.BaseActivity
import app.account.BaseFragment
import com.draratix.mobile.DraratixMobileApplication
import app.binding.AnalyticsScreen
import app.binding.ClickActionListener
import app.binding.adaptIntListener
import androidx.databinding.DataBindingUtil
import com.draratix.mobile.R
import app.ui.binding.DetailRowsBinding
import dialog.LoadingDialog
import app.billing.flow.MoveServiceClickListener
import app.stopservice.StopDetailsModel
import app.stopservice.StopServiceState
import tracking.ScreenTracker

class ReviewFragment : BaseFragment<StopDetailsModel>() {

    override fun createViewModel(): StopDetailsModel = StopDetailsModel(activityViewModel)

    private val activityViewModel by activityViewModels<StopServiceState>()
    private val moveViewModel by activityViewModels<com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel>()
    fun getViewModel10() = moveViewModel
    var progressDialog: LoadingDialog? = null
    @JvmField val appRepository = DraratixMobileApplication.serviceFactory.stringResolver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DetailRowsBinding>(inflater, R.layout.fragment_moving_stop_review, container, false)
        binding.setViewModel(viewModel)
        // The loading dialog is created against the current activity on each view creation and
        // replaces any earlier one held in progressDialog.
        progressDialog = LoadingDialog(activity)
        binding.iconTwo.setOnClickListener(MoveServiceClickListener(2, this))
        (parentFragmentManager.findFragmentByTag("date_dialog") as? app.datepicker.DateChooserDialog)?.listener = app.move.ui.ScreenCallback(3, this)
        binding.iconOne.setOnClickListener(ClickActionListener(1, this))
        viewModel.addObserver(
            adaptIntListener(this) {
                when (it) {
                    48 -> if (activity is BaseActivity<*>) {
                        (activity as BaseActivity<*>).setNextEnabled(viewModel.isFormValid())
                    }
                }
            }
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.track(this, AnalyticsScreen.StopReviewSubmitView)
        // Ensures the shared view model is initialized
        activityViewModel
        activityViewModel
        viewModel.notifyFieldChanged(210)
        // Recomputing here covers a return to the screen when no observed change has fired.
        if (activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).setNextEnabled(viewModel.isFormValid())
        }
    }
}
