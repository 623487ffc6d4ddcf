/*
 * Final review-and-submit step of the move flow, bound to a MoveServiceState built from the shared
 * MoveServiceViewModel. onCreateView creates a loading-dialog helper, wires click listeners on
 * three views, and recomputes the activity's navigation and action button when property 48
 * changes. Every resume re-notifies all bound fields, clears both address-editing flags and
 * recomputes the buttons, so the flow leaves edit mode once this screen shows. onComplete, from
 * MoveServiceFragment.Callback, notifies a single bound property.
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
import app.binding.AccessibilityUtils
import app.binding.AnalyticsScreen
import app.ui.binding.MoveServiceBinding2
import app.listeners.ActionClickListener
import app.listeners.BillPayClickListener
import app.listeners.IconClickListener
import dialog.LoadingDialog as DraratixProgressHelper
import tracking.ScreenTracker
import com.draratix.mobile.R

class MoveReviewSubmitFragment : BaseFragment<MoveServiceState>(), MoveServiceFragment.Callback {
	@JvmField var progressHelper: DraratixProgressHelper ?= null
	val moveViewModel: MoveServiceViewModel by activityViewModels()
	val sharedViewModel: MoveServiceViewModel get() = moveViewModel
	/**
	 * Non-null view of progressHelper; reading it before onCreateView has run throws a
	 * NullPointerException.
	 */
	val mFullScreenLoader: DraratixProgressHelper get() = progressHelper!!

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val MoveServiceBinding2 = DataBindingUtil.inflate<MoveServiceBinding2>(inflater, R.layout.fragment_moving_move_review_submit, container, false)
		MoveServiceBinding2.model = viewModel as MoveServiceState
		// A new helper is made on each view creation, tied to the current activity.
		progressHelper = DraratixProgressHelper(activity)
		MoveServiceBinding2.primaryText.setOnClickListener(ActionClickListener(this, 3))
		MoveServiceBinding2.icon.setOnClickListener(IconClickListener(this, 3))
		MoveServiceBinding2.statusText.setOnClickListener(BillPayClickListener(this, 3))
		(viewModel as MoveServiceState).addObserver(AccessibilityUtils.adaptIntListener(this) { intValue: Int ->
			if(intValue == 48){
			// The when has only an else branch, so every notification with this id recomputes the
			// buttons.
			when {

				else -> updateButtonState()
			}
		}
		})
		return MoveServiceBinding2.root
	}

	override fun createViewModel(): MoveServiceState = MoveServiceState(moveViewModel)

	override fun onResume() {
		super.onResume()
		if (moveViewModel.isUnauthenticated)
			ScreenTracker.track(this, AnalyticsScreen.UnauthMoveReviewSubmitView)
		else
			ScreenTracker.track(this, AnalyticsScreen.MoveReviewSubmitView)
		(viewModel as MoveServiceState).notifyAllChanged()
		(viewModel as MoveServiceState).notifyFieldChanged(210)
		moveViewModel.isEditingAddress = false
		moveViewModel.isEditingMailAddress = false
		updateButtonState()
	}


	override fun onComplete() {
		(viewModel as MoveServiceState).notifyFieldChanged(987)
	}

	/**
	 * Navigation is allowed when no mail address is needed or a primary address exists;
	 * needsMailAddress true with no primary address disables it. The action label is
	 * unauth_move_verify_cta when seamlessEnabled is false and forgot_username_question_button
	 * when it is true.
	 */
	private fun updateButtonState() {
		val activity: Activity? = activity
		if (activity != null && activity is BaseActivity<*>) {
			activity.setNavigationEnabled(!(viewModel as MoveServiceState).serviceViewModel.needsMailAddress || (viewModel as MoveServiceState).serviceViewModel.hasPrimaryAddress())
			activity.setActionButton(
				BaseActivity.ButtonStyle.PRIMARY,
				if (!(viewModel as MoveServiceState).serviceViewModel.seamlessEnabled) getString(R.string.unauth_move_verify_cta) else getString(R.string.forgot_username_question_button),
				null
			)
		}
	}
}
