/*
 * Runs the step where the user enters the new service address: a five-digit ZIP, then a street and
 * an apartment. Typing in the ZIP field sends validation requests through the
 * AddressValidationViewModel. An int-keyed observer on that model reacts to the results by
 * enabling buttons, filling apartment choices, starting premise lookups or showing an API error
 * dialog. The form values are copied to and from the mailingAddress of the shared
 * MoveServiceViewModel, which onResume reloads and checks again. When opened with ReviewEdit, the
 * reviewed values arrive as arguments, Continue is enabled only once one of them changes, and
 * restoreReviewedAddress can put them back.
 */
package com.draratix.mobile.ui.more.moving.move_service

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.moving.ZipCheckCallback
import androidx.databinding.DataBindingUtil
import com.draratix.mobile.R
import app.account.BaseActivity
import app.account.BaseFragment
import app.binding.AnalyticsScreen
import app.binding.MeterLookupCallback
import app.binding.adaptIntListener
import app.billing.flow.AccountResponseHandler
import app.billing.flow.DateSelectClickListener
import app.billing3.CustomerInfo
import app.input.ZipValidationListener
import app.moving.AddressValidationViewModel
import app.moving.DispatchingClickListener
import app.moving.NoOpClickListener
import app.payment.PaymentNavClickListener
import app.payment.PaymentRetryClickListener
import tracking.ScreenTracker
import app.ui.binding.ContentFormBindingBase
import com.draratix.mobile.DraratixMobileApplication

class NewAddressFragment : BaseFragment<AddressValidationViewModel>() {
    /**
     * Shared with the other move steps through the activity, so whatever this step writes to
     * mailingAddress and aptNumbers stays there after the fragment is gone.
     */
    @get:JvmName("getMoveModel") val viewModel: MoveServiceViewModel by activityViewModels<MoveServiceViewModel>()
    lateinit var binding: ContentFormBindingBase
    /**
     * Holds the non-empty suite numbers from the last result with more than one apartment entry.
     * It is emptied on every model notification, whatever the id.
     */
    val aptNumbers = ArrayList<String?>()
    private var zipObserverAdded = false

    val serviceLocator = DraratixMobileApplication.Services.serviceFactory.serviceLocator
    /**
     * Set from the ReviewEdit argument in onCreate. The three review strings below stay empty
     * unless it is true, because only the review branch of onCreateView fills them.
     */
    var reviewEdit: Boolean = false
    var reviewZip: String = ""
    var reviewAddress: String = ""
    var reviewApt: String = ""
    val model: AddressValidationViewModel get() = presenter
    val sharedViewModel: MoveServiceViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are required even for a fresh entry: without a bundle the fragment fails here,
        // and a missing ReviewEdit key counts as false.
        arguments?.apply {
            reviewEdit = getBoolean("ReviewEdit", false)
        } ?: throw IllegalStateException("Fragment " + this + " does not have any arguments.")
        if (!reviewEdit) {
            // A fresh entry clears both the form and the shared move state, so an address from an
            // earlier pass is not reused; an edit from review keeps them.
            resetForm()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_move_new_address, container, false)

        // set view model
        binding.setContentModel(model)
        // The first button starts disabled. Only the 86 branch of the observer below enables it,
        // and only when getAptNoData has entries.
        binding.firstButton.isEnabled = false
        if (reviewEdit) {
            viewModel.flagE = true
            reviewZip = arguments?.getString("ReviewZip", "").toString()
            // the step's ZIP text (the ZIP box, which the street button carries on) starts at the review's ZIP
            if (model.compressedAddress.isEmpty()) model.compressedAddress = reviewZip
            reviewAddress = arguments?.getString("ReviewAddress", "").toString()
            reviewApt = arguments?.getString("ReviewApt", "").toString()
            val activity = activity
            if (activity != null && activity is BaseActivity<*>) {
                (activity as BaseActivity<*>?)!!.setContinueEnabled(false)
            }
            // With more than one saved apartment the button gets a DateSelectClickListener, but it
            // stays disabled until the observer enables it.
            if (viewModel.aptNumbers.size > 1) {
                binding.firstButton.setOnClickListener(
                    DateSelectClickListener(2, this)
                )
            }
        }

        // set listeners
        binding.textInput.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val length = s.length
                    // A partial ZIP of 1 to 4 characters clears the street and apartment, shows
                    // the ZIP error and disables both buttons. For example, deleting one digit
                    // from 12345 leaves 1234 and lands here.
                    if (length in 1..4) {
                        // clear street address and apartment and disable the buttons
                        model.streetAddress = ""
                        model.notifyFieldChanged(917)

                        model.apartmentNumber = ""
                        model.notifyFieldChanged(85)
                        binding.subtitleText.visibility = View.GONE
                        // Because the street was just cleared, the condition in updateNextButton
                        // is false and Continue ends up disabled.
                        updateNextButton(true)
                        binding.wrapper.setError(serviceLocator.getString(R.string.move_zip_code_error))
                        binding.secondButton.isEnabled = false
                        binding.firstButton.isEnabled = false
                    } else if (length == 5) {
                        // complete zip entered
                        binding.wrapper.isErrorEnabled = false
                        // A ZIP equal to the saved mailing ZIP is not fetched again and enables
                        // the street button at once. Any other five-character value locks the
                        // field, shows the frame and requests the ZIP details, with
                        // ZipCheckCallback reporting back to the model.
                        if ((binding.textInput.getText().toString()
                                    != viewModel.mailingAddress.zip)
                        ) {
                            binding.frame.setVisibility(View.VISIBLE)
                            binding.textInput.setEnabled(false)
                            model.validZipValue = true
                            model.accountService.fetchZipCodeDetails(
                                s.toString(),
                                ZipCheckCallback(model)
                            )
                        } else {
                            binding.secondButton.isEnabled = true
                        }
                        // The zip observer is added on the first five-character entry only.
                        if (!zipObserverAdded) {
                            zipObserverAdded = true
                            model
                                .addObserver(
                                    adaptIntListener(
                                        this@NewAddressFragment,
                                        ZipValidationListener(1, this@NewAddressFragment)
                                    )
                                )
                        }
                    } else {
                        // empty or longer than 5 characters
                        binding.wrapper.isErrorEnabled = false
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable) {
                }
            }
        )

        binding.secondButton.setOnClickListener(
            DispatchingClickListener(this, 0)
        )
        // Every call clears aptNumbers first, so a list built by an earlier 86 branch does not
        // survive the next notification. Only 695, 86 and 78 lead to further work.
        model.addObserver(
            adaptIntListener(this) { p: Int ->
                aptNumbers.clear()
                // ids of the changed view model properties
                when (p) {
                    695 -> {
                        // && binds tighter than ||. Outside review mode, Continue is enabled
                        // whenever the fragment is attached. In review mode, it is enabled only
                        // when the ZIP, street or apartment differs from its reviewed value; for
                        // example, reviewing 12345 with only the street changed enables it.
                        if (activity != null && !reviewEdit || reviewEdit
                            && (reviewZip != binding.textInput.getText().toString()
                                    || reviewAddress != model.streetAddress
                                    || reviewApt != model.apartmentNumber)
                        ) {
                            val activity = activity
                            if (activity != null && activity is BaseActivity<*>) {
                                (activity as BaseActivity<*>?)!!.setContinueEnabled(true)
                            }
                        }
                        // The frame that is shown before each ZIP fetch is hidden here whichever
                        // way the condition went.
                        binding.frame.setVisibility(View.GONE)
                    }

                    86 -> {
                        // With several entries the choice is left to the user: the full list goes
                        // to the shared view model, and the suite numbers are collected locally,
                        // skipping null or empty ones.
                        if (model.getAptNoData().size > 1) {
                            binding.firstButton.isEnabled = true
                            viewModel.aptNumbers = model.getAptNoData()
                            binding.firstButton.setOnClickListener(
                                PaymentNavClickListener(2, this)
                            )
                            for (num in model.getAptNoData()) {
                                if (!num.suiteNumber.isNullOrEmpty()) {
                                    aptNumbers.add(num.suiteNumber)
                                }
                            }
                        } else if (model.getAptNoData().size == 1) {
                            // A single entry is picked automatically: its suite number fills the
                            // apartment, and its premise id starts the premise lookup right away.
                            binding.firstButton.isEnabled = true
                            model.apartmentNumber = model.getAptNoData()[0].suiteNumber
                            lookupPremise(model.getAptNoData()[0].premiseID)
                            model.notifyAllChanged()
                            if (reviewEdit) {
                                binding.firstButton.setOnClickListener(
                                    PaymentRetryClickListener(2, this)
                                )
                            } else {
                                binding.firstButton.setOnClickListener(NoOpClickListener())
                            }
                        } else {
                            if (!model.getAptNoData().isNullOrEmpty()) {
                                lookupPremise(model.getAptNoData()[0].premiseID)
                            }
                        }
                    }

                    // The cast requires the host to be MoveServiceActivity; any other host throws
                    // ClassCastException when an API error arrives.
                    78 -> if (model.apiErrorValue && activity != null) {
                        (activity as MoveServiceActivity).showApiErrorDialog()
                    }
                }
            }
        )

        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        if(viewModel.useLocalData) {
            ScreenTracker.track(
                this,
                AnalyticsScreen.UnauthMoveNewAddressView
            )
        } else {
            ScreenTracker.track(
                this,
                AnalyticsScreen.MoveNewAddressView
            )
        }
        // The form is reloaded from the shared mailingAddress on every resume, so values written
        // by saveAddress or restoreReviewedAddress reappear here, and Continue is disabled.
        model.zipCode = viewModel.mailingAddress.zip
        model.notifyFieldChanged(1020)
        model.streetAddress =
            viewModel.mailingAddress.streetAddress
        model.notifyFieldChanged(917)

        model.apartmentNumber = viewModel.mailingAddress.apartment
        model.notifyFieldChanged(85)
        updateNextButton(false)

        // A saved ZIP of exactly five characters is checked again on each resume; an empty or
        // partial value sends no request.
        if (viewModel.mailingAddress.zip.length > 0 && viewModel.mailingAddress.zip.length == 5) {
            // validate the saved 5 digit zip
            binding.frame.setVisibility(View.VISIBLE)
            model.validZipValue = true
            model.accountService.fetchZipCodeDetails(
                viewModel.mailingAddress.zip,
                ZipCheckCallback(model)
            )
        }
        // The address search reads the zip from model.zipCode.
        if(model.zipCode.length == 5 && model.streetAddress.length > 0) {
            val params = mapOf(
                "address" to model.streetAddress,
                "zipcode" to model.zipCode
            )
            model.accountService.submitServiceDetails(
                params,
                AccountResponseHandler(4, model)
            )
        }

        // When an apartment is restored, the premise lookup uses the premise id the last lookup saved.
        if (model.apartmentNumber.isNotEmpty()) {
            // If secondaryInfo is null, as resetForm leaves it, the lookup is sent with a null
            // PremiseID.
            lookupPremise(viewModel.secondaryInfo)
        }
    }

    override fun getViewModel(): AddressValidationViewModel {
        return AddressValidationViewModel(viewModel)
    }

    /**
     * Sends the form's apartment, street and ZIP with the given premise id. The other address
     * fields go as empty strings and IsMeterEnergized as false, and MeterLookupCallback receives
     * the answer for the model.
     */
    fun lookupPremise(premiseId: String?) {
        val params = mapOf(
            "Address" to "",
            "ApartmentUnitNo" to model.apartmentNumber,
            "City" to "",
            "CompressedAddress" to "",
            "IsMeterEnergized" to false,
            "PremiseID" to premiseId,
            "State" to "",
            "StreetName" to model.streetAddress,
            "StreetNumber" to "",
            "ZipCode" to model.zipCode
        )
        model.validZipValue = true
        model.accountService.submitRequest(
            params,
            MeterLookupCallback(model)
        )

    }

    /**
     * With disable true, Continue is enabled only for an empty ZIP with both the street and the
     * apartment filled, and is disabled in every other case. With false, it is always disabled. A
     * host that is not a BaseActivity is left unchanged.
     */
    fun updateNextButton(disable: Boolean) {
        if (disable) {
            val activity = activity
            if (activity != null && activity is BaseActivity<*>) {
                (activity as BaseActivity<*>?)!!.setContinueEnabled(
                    (model.zipCode.isEmpty()
                            && model.streetAddress.isNotEmpty()
                            && model.apartmentNumber.isNotEmpty()
                            )
                )
            }
        } else {
            val activity = activity
            if (activity != null && activity is BaseActivity<*>) {
                (activity as BaseActivity<*>?)!!.setContinueEnabled(false)
            }
        }
    }

    /**
     * Clears the shared move state (meters, mailing address, secondaryInfo and access code) and
     * the form, and sets formCleared. It notifies all bindings once at the end so the screen shows
     * the empty form.
     */
    fun resetForm() {
        val moveServiceViewModel = model.moveServiceViewModel
        moveServiceViewModel.meters = emptyList()
        moveServiceViewModel.mailingAddress = CustomerInfo()
        moveServiceViewModel.secondaryInfo = null
        moveServiceViewModel.accessCode = ""
        model.zipCode = ""
        model.streetAddress = ""
        model.apartmentNumber = ""
        model.validZipState = false
        model.formCleared = true
        model.notifyAllChanged()
    }

    /** Keeps the form's entries as the new service address (leaving the step with Back). */
    fun saveAddress() {
        // Writes into the existing mailingAddress object, which onResume copies back into the form
        // when the step is shown again.
        viewModel.mailingAddress.zip = model.zipCode
        viewModel.mailingAddress.streetAddress = model.streetAddress
        viewModel.mailingAddress.apartment = model.apartmentNumber
    }

    fun resetAddress() = resetForm()

    /**
     * Puts the ZIP, street and apartment captured when the step opened from review back into both
     * the shared address and the form. Outside review mode, all three are empty strings.
     */
    fun restoreReviewedAddress() {
        viewModel.mailingAddress.zip = reviewZip
        model.zipCode = reviewZip
        viewModel.mailingAddress.streetAddress = reviewAddress
        model.streetAddress = reviewAddress
        viewModel.mailingAddress.apartment = reviewApt
        model.apartmentNumber = reviewApt
        model.notifyAllChanged()
    }
}
