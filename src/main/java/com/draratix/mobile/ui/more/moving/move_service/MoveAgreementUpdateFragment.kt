package com.draratix.mobile.ui.more.moving.move_service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.account.BaseActivity
import app.account.BaseFragment
import app.binding.AccessibilityUtils
import databinding.FragmentRadioChoiceBinding
import dialog.LoadingDialog
import app.moving.TransferServiceViewModel

class MoveAgreementUpdateFragment: BaseFragment<TransferServiceViewModel>()
{
    /************************************************
     ***** * * * * Member Variables * * * * * * *****
     ***********************************************/
    private val viewModel: MoveServiceViewModel by activityViewModels()
    private lateinit var updateHelper: LoadingDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        val binding = FragmentRadioChoiceBinding.inflate(inflater, container, false)

        binding.model = presenter
        // A new dialog is created each time the view is created.
        updateHelper = LoadingDialog(activity)

        // Only property 962 is handled; no label is set here before that first change.
        presenter.observe(AccessibilityUtils.adaptIntListener(this) {
            when (it)
            {
                962 ->
                {
                    (activity as? BaseActivity<*>)?.setupButton(BaseActivity.ButtonStyle.PRIMARY,
                        if (presenter.transferService) getString(2132018254) else getString(2132018240), null)
                }
            }
        })

        return binding.root
    }
    override fun createPresenter(): TransferServiceViewModel
    {
        // Shares the activity-scoped move model with the other steps.
        return TransferServiceViewModel(viewModel)
    }
}
