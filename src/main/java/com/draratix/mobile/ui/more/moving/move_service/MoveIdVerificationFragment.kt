package com.draratix.mobile.ui.more.moving.move_service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.bill.report.MultiNavigationClickListener
import app.ui.binding.EditFormBinding
import com.draratix.mobile.R
import app.account.BaseFragment
import app.moving.IdentityViewModel
import java.time.LocalDate

/** The move flow's identity step: the entered ID details, kept on the IdentityViewModel. */
class MoveIdVerificationFragment : BaseFragment<IdentityViewModel>(), app.tordalor.OptionsSheetFragment.Callback {
    val moveViewModel: MoveServiceViewModel by activityViewModels()
    var isSavedOnBack = false
    @JvmField val stringResolver: app.service.StringResolver = com.draratix.mobile.DraratixMobileApplication.serviceFactory.stringResolver
    var isContinued = false
    var idNumber: String = ""
    var idState: String = ""
    var birthDate: String? = null
    var idTypeCode: LocalDate? = null

    override fun createViewModel(): IdentityViewModel = IdentityViewModel(moveViewModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<EditFormBinding>(inflater, R.layout.fragment_move_id_verification, container, false)
        binding.setIdentityViewModel(presenter)
        // the birth-date field opens the date picker
        binding.secondButton.setOnClickListener(MultiNavigationClickListener(4, this))
        (parentFragmentManager.findFragmentByTag("date_dialog") as? app.dialogs.DatePickerFragment)?.listener = app.bill.report.MoveFlowListener(this)
        return binding.root
    }

    /** Leaving forward (Continue), which keeps this step on the back stack, keeps the entries on the move; Back is the activity's. */
    override fun onDestroyView() {
        super.onDestroyView()
        if (runCatching { findNavController().getBackStackEntry(R.id.move_dob_identification) }.isFailure) return
        idNumber = presenter.ssnNo
        idState = presenter.driverLicense
        idTypeCode = presenter.dateOfBirth
        isContinued = true
        presenter.setPersonalDetails(idNumber, idState, birthDate, idTypeCode)
    }
    var employmentStatus: EmploymentStatus? = null
    override fun onOptionSelected(option: Int) { employmentStatus = EmploymentStatus.values().getOrNull(option) }
    override fun onCancelled() {}
    /** Continue is on once an ID number and a birth date are entered. */
    fun checkInputs() = (activity as? app.account.BaseActivity<*>)?.updateButtonState(idNumber.isNotEmpty() && birthDate != null)

    enum class IdType(val code: String, val label: String) { SSN("SSN", "Social Security Number"), DL("DL", "Driver's License") }

    enum class EmploymentStatus(@JvmField val title: String) {
        EMPLOYED("Employed"), UNEMPLOYED("Unemployed"), RETIRED("Retired"), SELF_EMPLOYED("Self-employed");
        @JvmField val id: Int = ordinal
    }
}
