/*
 * Shows the move review screen, bound to a MoveServiceState built from the shared
 * MoveServiceViewModel. onCreateView wires click listeners onto the layout's views. It also hands
 * a MoveReviewDateListener to any dialog already registered under the tag date_dialog, in either
 * the parent or the child fragment manager, so a dialog that is already open keeps reporting to
 * this fragment. An observer on the API error property opens the activity's error dialog. Each
 * resume tracks the screen, re-notifies one bound property, clears isEditingService and enables
 * navigation.
 */
package com.draratix.mobile.ui.more.moving.move_service

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.account.BaseActivity
import app.account.BaseFragment
import app.account.ViewModelHost
import app.bill.report.FragmentClickListener
import app.bill.report.ActionClickListener2
import app.billing2.FragmentClickListener as ReviewClickListener
import app.binding.AccessibilityUtils
import app.binding.AnalyticsScreen
import tracking.ScreenTracker
import app.ui.binding.MoveServiceItemBinding
import com.draratix.mobile.R

class MoveReviewFragment : BaseFragment<MoveServiceState>() {

	private val moveViewModel: MoveServiceViewModel by activityViewModels()
	/**
	 * Public accessor for the shared move model, which the fragment otherwise holds privately.
	 */
	fun getActivityViewModel(): MoveServiceViewModel = moveViewModel

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val MoveServiceItemBinding = DataBindingUtil.inflate<MoveServiceItemBinding>(inflater, R.layout.fragment_moving_move_review, container, false)
		MoveServiceItemBinding.moveService = viewModel as MoveServiceState
		MoveServiceItemBinding.imageOne.setOnClickListener(FragmentClickListener(2, this))
		MoveServiceItemBinding.textOne.setOnClickListener(ReviewClickListener(this, 1))
		(parentFragmentManager.findFragmentByTag("date_dialog") as? app.datepicker.DateChooserDialog)?.listener = app.moving.MoveReviewDateListener(this)
		MoveServiceItemBinding.textTwo.setOnClickListener(ActionClickListener2(3, this))
		(childFragmentManager.findFragmentByTag("date_dialog") as? app.dialogs.DatePickerFragment)?.listener = app.dialogs.DatePickerFragment.OnDateSetListener(app.moving.MoveReviewDateListener(this)::onDateChosen)
		(viewModel as MoveServiceState).addObserver(AccessibilityUtils.adaptIntListener(this) { intValue: Int ->
			// property id of the API error flag
			if(intValue == 78){
			when {
				(viewModel as MoveServiceState).apiError -> {
					// Only a true apiError shows the dialog; the cast assumes the host activity is
					// a MoveServiceActivity.
					if(activity != null) ((activity) as MoveServiceActivity).showApiErrorDialog()

				}
				else -> {
				}
			}
		}
		})
		return MoveServiceItemBinding.root
	}

	override fun createViewModel(): MoveServiceState = MoveServiceState(moveViewModel)

	override fun onResume() {
		super.onResume()
		if (moveViewModel.isUnauthenticated)
			ScreenTracker.track(this, AnalyticsScreen.UnauthMoveReviewView)
		else
			ScreenTracker.track(this, AnalyticsScreen.MoveReviewView)
		(viewModel as MoveServiceState).notifyFieldChanged(210)
		// Returning to this screen ends any service edit and turns navigation back on, because the
		// mail address step may have switched it off.
		moveViewModel.isEditingService = false
		val activity: Activity? = activity
		if (activity != null && activity is BaseActivity<*>) {
			activity.setNavigationEnabled(true)
		}
	}
}
