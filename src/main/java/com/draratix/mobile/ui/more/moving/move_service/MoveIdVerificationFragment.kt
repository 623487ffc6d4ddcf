package com.draratix.mobile.ui.more.moving.move_service

import androidx.fragment.app.activityViewModels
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
