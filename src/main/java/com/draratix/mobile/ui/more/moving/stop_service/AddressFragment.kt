/*
 * Collects the mailing address for the stop-service flow and gates the host activity's Next button
 * on it. The fragment-scoped StopAddressEditor holds the form fields and is built around the
 * activity-scoped StopServiceState, which updateNextButton also writes into directly. The state
 * picker and the input's focus listener are both bound to this fragment, and a picked state comes
 * back through onOptionSelected. Field-change notifications from the editor drive redraws, the
 * error text and Next, and onResume recomputes Next too.
 */
package com.draratix.mobile.ui.more.moving.stop_service

import app.billing3.CustomerInfo as MailingAddress
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.account.BaseActivity
import app.account.BaseFragment
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import app.binding.AnalyticsScreen
import app.binding.adaptIntListener
import app.ui.binding.InputFormBinding3 as StopAddressBinding
import androidx.databinding.DataBindingUtil
import app.billing.flow.StateSelectClickListener
import app.tordalor.OptionsSheetFragment
import app.stopservice.AddressFocusListener
import app.stopservice.StopAddressEditor
import app.stopservice.StopServiceState
import tracking.ScreenTracker

class AddressFragment : BaseFragment<StopAddressEditor>(), OptionsSheetFragment.Callback {

    override fun createViewModel(): StopAddressEditor = StopAddressEditor(activityViewModel)

    var street = ""
    var city = ""
    /**
     * Null until a state is chosen or restored; while it is null, Next stays disabled.
     */
    var state: MailingAddress.AddressType? = null
    var zip = ""
    var stateCopied = false

    private val activityViewModel by activityViewModels<StopServiceState>()
    var reviewMode = false
    private val resources = DraratixMobileApplication.serviceFactory.stringResolver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<StopAddressBinding>(inflater, R.layout.fragment_moving_stop_address, container, false)
        binding.setData(viewModel)
        binding.button.setOnClickListener(StateSelectClickListener(1, this))
        binding.input.onFocusChangeListener = AddressFocusListener(this)
        // Review mode is read from the arguments each time the view is created and defaults to
        // false when the key is absent.
        reviewMode = arguments?.getBoolean("ReviewMail", false) ?: false
        if (reviewMode) {
            // Ensures the shared view model is initialized
            activityViewModel
            zip = arguments?.getString("ReviewZip", "").toString()
            street = arguments?.getString("ReviewStreet", "").toString()
            city = arguments?.getString("ReviewCity", "").toString()
            // Only the emptiness of the ReviewState argument is checked: a non-empty value reuses
            // the state already stored in the shared address, and an empty one clears it.
            state = if (arguments?.getString("ReviewState", "").toString().isEmpty()) null else activityViewModel.address.state
            viewModel.updateAddress(street, city, zip, state)
            // In review mode Next starts disabled until an observed field change or onResume calls
            // updateNextButton.
            if (activity is BaseActivity<*>) {
                (activity as BaseActivity<*>).setNextEnabled(false)
            }
        }
        viewModel.addObserver(
            adaptIntListener(this) {
                when (it) {
                    // For these notified ids the button's hint is reassigned to itself and the
                    // view is invalidated so it redraws, then Next is recomputed.
                    160, 907, 917, 1020 -> {
                        binding.button.hint = binding.button.hint
                        binding.button.invalidate()
                        updateNextButton()
                    }
                }
                // This runs for every notification, not only the ids above, so the error display
                // follows the editor's isModified flag.
                if (viewModel.isModified) {
                    binding.textInput.error = resources.resolve(R.string.registration_field_invalid)
                } else {
                    binding.textInput.isErrorEnabled = false
                }
            }
        )
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        ScreenTracker.track(this, AnalyticsScreen.StopFinalBillAddressView)
        updateNextButton()
    }

    override fun onOptionSelected(id: Int) {
        // An id with no matching AddressType sets the state to null.
        viewModel.state = MailingAddress.AddressType.values().find { it.id == id }
    }

    override fun onCancelled() {
    }

    /**
     * Copies the editor's fields into the shared address unless stateCopied is set. It then
     * enables Next only when street, city and state are present and zip is exactly five
     * characters, so zip "1234" keeps Next off while "12345" turns it on.
     */
    fun updateNextButton() {
        if (activity is BaseActivity<*>) {
            if (!stateCopied) {
                activityViewModel.address.street = viewModel.street
                activityViewModel.address.street2 = viewModel.street
                activityViewModel.address.state = viewModel.state
                activityViewModel.address.city = viewModel.city
                activityViewModel.address.setZip(viewModel.zip)
            }
            val mailingAddress = viewModel.street.isNotEmpty() && viewModel.city.isNotEmpty() && viewModel.state != null && viewModel.zip.isNotEmpty() && viewModel.zip.length == 5
            (activity as BaseActivity<*>).setNextEnabled(mailingAddress)
        }
    }

}
