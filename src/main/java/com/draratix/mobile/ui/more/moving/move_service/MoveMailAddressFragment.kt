/*
 * Collects a mailing address for the move flow through a data-bound form whose model is an
 * AddressViewModel built from the activity-scoped MoveServiceViewModel. Each change to one of the
 * address properties copies the form's street, city, state and zip into
 * moveViewModel.primaryAddress and decides whether the host BaseActivity allows navigation. When
 * the ReviewMail argument is set, the form is prefilled from the Review* arguments, and those
 * values are kept as a snapshot so navigation stays off until the form differs from them. Picks
 * from an OptionsSheetFragment set the model's state by matching the option id.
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
import app.bill.report.SwitchClickListener
import app.billing3.CustomerInfo
import app.tordalor.OptionsSheetFragment
import tracking.ScreenTracker
import app.moving.AddressViewModel
import app.moving.MailAddressFocusListener
import app.ui.binding.ButtonInputBinding2
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R

class MoveMailAddressFragment : BaseFragment<AddressViewModel>(), OptionsSheetFragment.Callback {
    private var saving = false
    private val resources = DraratixMobileApplication.serviceFactory.stringResolver
    /**
     * The address type applied when the form is prefilled; it is null when the ReviewState
     * argument is empty.
     */
    private var addressType: CustomerInfo.AddressType? = null
    /**
     * Snapshot of the values passed in through the Review* arguments, held as strings and compared
     * with the live form; they stay empty unless ReviewMail is set.
     */
    private var zip : String = ""
    private var street : String = ""
    private var city : String = ""
    private var state: String = ""
    /**
     * Shared with the other steps through the activity, so primaryAddress written here is what
     * later screens read.
     */
    private val moveViewModel: MoveServiceViewModel by activityViewModels()
    // The entries as the form holds them, read when the step is left with Back
    var isSavedOnBack = false
    val enteredAddressLine: String get() = presenter.street
    val enteredCity: String get() = presenter.city ?: ""
    val enteredZipCode: String get() = presenter.zip
    val selectedState: CustomerInfo.AddressType? get() = presenter.state


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle? ): View {
        val ButtonInputBinding2 = DataBindingUtil.inflate<ButtonInputBinding2>(inflater, R.layout.fragment_moving_move_mail_address, container, false)
        // The cast ties the layout's model to the AddressViewModel that createViewModel builds.
        ButtonInputBinding2.model = viewModel as AddressViewModel
        ButtonInputBinding2.buttonInput.setOnClickListener(SwitchClickListener(3, this))
        ButtonInputBinding2.inputField.onFocusChangeListener = MailAddressFocusListener(this)

        (viewModel as AddressViewModel).addObserver(AccessibilityUtils.adaptIntListener(this) { intValue: Int ->
            when (intValue) {
                // property ids of the address fields
                160,
                907,
                917,
                1020 -> {
                    ButtonInputBinding2.buttonInput.hint = ButtonInputBinding2.buttonInput.hint
                    ButtonInputBinding2.buttonInput.invalidate()
                    if (!saving) {
                        val activity: Activity? = activity
                        if (activity != null && activity is BaseActivity<*>) {
                            if (!saving) {
                                // Mirrors the form into the shared primaryAddress on every change
                                // to an address field, so the shared model always holds the latest
                                // entries.
                                moveViewModel.primaryAddress.street = (viewModel as AddressViewModel).street
                                moveViewModel.primaryAddress.city = (viewModel as AddressViewModel).city
                                moveViewModel.primaryAddress.addressType = (viewModel as AddressViewModel).state
                                moveViewModel.primaryAddress.setZip((viewModel as AddressViewModel).zip)
                            }
                            // Leaves navigation off while every field still matches the snapshot,
                            // meaning nothing was edited. The state is compared through toString
                            // because the snapshot holds a string. Outside review mode a null
                            // state gives "null", which never equals the empty snapshot, so the
                            // else branch is taken.
                            if (this.street == (viewModel as AddressViewModel).street && this.city == (viewModel as AddressViewModel).city && (this.state == (viewModel as AddressViewModel).state.toString()) && this.zip == (viewModel as AddressViewModel).zip)
                            {
                                activity.setNavigationEnabled(false)
                            }
                            else
                            {
                                // Worked case: a street, city and state with zip "1234" keeps
                                // navigation off, and the same entries with zip "12345" turn it
                                // on.
                                val model = viewModel as AddressViewModel
                                // a complete address needs street, city, state and a five-digit zip
                                activity.setNavigationEnabled(
                                    !model.street.isNullOrEmpty() && !model.city.isNullOrEmpty() &&
                                        model.state != null && model.zip?.length == 5
                                )
                            }

                        }
                    }
                }
            }

            // Runs on every property change, not only the address ids. hasError shows the zip
            // error text; otherwise the error slot is switched off entirely.
            if ((viewModel as AddressViewModel).hasError) {
                ButtonInputBinding2.textInput.error = resources.getString(R.string.move_zip_code_error)
            } else {
                ButtonInputBinding2.textInput.isErrorEnabled = false
            }
        })

        // Review mode marks the shared model as editing the mail address and loads the four
        // Review* arguments into both the snapshot and the form.
        if (arguments?.getBoolean("ReviewMail", false) == true) {
            moveViewModel.isEditingMailAddress = true
            zip = arguments?.getString("ReviewZip", "").toString()
            street = arguments?.getString("ReviewStreet", "").toString()
            city = arguments?.getString("ReviewCity", "").toString()
            state = arguments?.getString("ReviewState", "").toString()
            // The state string only decides whether a type is set at all; the type itself is taken
            // from the shared primaryAddress.
            addressType =
                if (state.isEmpty()) null else moveViewModel.primaryAddress.addressType
            (viewModel as AddressViewModel).setAddress(street, city, zip, addressType)
            val activity: Activity? = activity
            if (activity != null && activity is BaseActivity<*>) {
                // Navigation starts disabled here, and the observer turns it back on once the form
                // differs from the snapshot and is complete.
                activity.setNavigationEnabled(false)
            }
        }


        return ButtonInputBinding2.root
    }

    override fun onCancelled() {}

    /**
     * Maps the chosen option id back to an AddressType by its id; an id that matches no type sets
     * the state to null.
     */
    override fun onOptionSelected(id: Int) {
        (viewModel as AddressViewModel).state = CustomerInfo.AddressType.values().firstOrNull { it.id == id }
    }

    /**
     * The tracked screen depends on whether the move flow is running unauthenticated.
     */
    override fun onResume() {
        super.onResume()
        if (moveViewModel.isUnauthenticated) {
            ScreenTracker.track(this, AnalyticsScreen.UnauthMoveFinalBillAddressView)
        } else {
            ScreenTracker.track(this, AnalyticsScreen.MoveFinalBillAddressView)
        }
    }

    /**
     * Built from the activity-scoped MoveServiceViewModel, which all four fragments here also
     * obtain through activityViewModels().
     */
    override fun createViewModel(): AddressViewModel = AddressViewModel(moveViewModel)


}
