/*
 * Shows a radio choice bound to a TransferServiceViewModel presenter, which wraps the
 * activity-scoped MoveServiceViewModel. When the presenter reports change 962, the host activity's
 * primary button is set up again with a label picked from transferService.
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
import app.ui.binding.RadioChoiceBinding as FragmentRadioChoiceBinding
import androidx.databinding.DataBindingUtil
import com.draratix.mobile.R
import dialog.LoadingDialog
import app.moving.TransferServiceViewModel

class MoveAgreementUpdateFragment: BaseFragment<TransferServiceViewModel>()
{
    /************************************************
     ***** * * * * Member Variables * * * * * * *****
     ***********************************************/
    @get:JvmName("getMoveModel") private val viewModel: MoveServiceViewModel by activityViewModels()
    private lateinit var updateHelper: LoadingDialog
    /**
     * The backing field is lateinit, so reading this before onCreateView throws.
     */
    val fullScreenLoader: LoadingDialog get() = updateHelper
    val sharedViewModel: MoveServiceViewModel get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        val binding = DataBindingUtil.inflate<FragmentRadioChoiceBinding>(inflater, R.layout.fragment_moving_agreement_update, container, false)

        binding.model = presenter
        // The dialog is built from the current activity when the view is created and is exposed
        // through fullScreenLoader.
        updateHelper = LoadingDialog(activity)

        presenter.observe(AccessibilityUtils.adaptIntListener(this) {
            when (it)
            {
                // If transferService is true the button label is the
                // forgot_username_question_button string; if false it is unauth_move_verify_cta.
                // The third argument is passed as null.
                962 ->
                {
                    (activity as? BaseActivity<*>)?.setupButton(BaseActivity.ButtonStyle.PRIMARY,
                        if (presenter.transferService) getString(R.string.forgot_username_question_button) else getString(R.string.unauth_move_verify_cta), null)
                }
            }
        })

        return binding.root
    }
    override fun createPresenter(): TransferServiceViewModel
    {
        return TransferServiceViewModel(viewModel)
    }
}
