/*
 * Shows the agreement-termination checkbox and keeps the host activity's button enabled state
 * equal to the presenter's isChecked. The SeamlessEligibilityViewModel presenter wraps the
 * activity-scoped MoveServiceViewModel. It takes its isSeamlessEligible flag from the fragment
 * arguments.
 */
package com.draratix.mobile.ui.more.moving.move_service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.account.BaseActivity
import app.account.BaseFragment
import app.binding.AccessibilityUtils
import app.ui.binding.CheckBoxBindingBase as CheckboxBinding
import androidx.databinding.DataBindingUtil
import com.draratix.mobile.R
import dialog.LoadingDialog
import app.moving.SeamlessEligibilityViewModel

class MoveAgreementTerminateFragment: BaseFragment<SeamlessEligibilityViewModel>()
{
    /************************************************
     ***** * * * * Member Variables * * * * * * *****
     ***********************************************/
    @get:JvmName("getMoveModel") private val viewModel: MoveServiceViewModel by activityViewModels()
    private lateinit var terminateHelper: LoadingDialog
    /**
     * Reading this before onCreateView has created the LoadingDialog throws, because the backing
     * field is lateinit.
     */
    val fullScreenLoader: LoadingDialog get() = terminateHelper
    val sharedViewModel: MoveServiceViewModel get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        val binding = DataBindingUtil.inflate<CheckboxBinding>(inflater, R.layout.fragment_moving_terminate_agreement, container, false)
        binding.model = presenter
        terminateHelper = LoadingDialog(activity)

        // Only a Boolean true stored under seamlessEligible sets the flag; missing arguments, a
        // missing key, false or any other value all give false.
        presenter.isSeamlessEligible = arguments?.get("seamlessEligible") == true
        // The observer applies isChecked to the button again on each change 156. The call after it
        // sets the button once up front, so the button matches the checkbox before any change is
        // reported.
        presenter.observe(AccessibilityUtils.adaptIntListener(this) {
            when (it)
            {
                156 ->
                {
                    (activity as? BaseActivity<*>)?.updateButtonState(presenter.isChecked)
                }
            }
        })
        (activity as? BaseActivity<*>)?.updateButtonState(presenter.isChecked)

        return binding.root
    }

    override fun createPresenter(): SeamlessEligibilityViewModel
    {
        return SeamlessEligibilityViewModel(viewModel)
    }
}
