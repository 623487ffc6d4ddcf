/*
 * Collects two identity fields, keeps the sticky button in step with them, and routes the answer
 * of the identity lookup. Text edits, onResume and the model observer call updateContinueButton,
 * which copies both texts into this screen's UnauthAccountLookupViewModel and into the
 * activity-scoped AccountSelectionViewModel. The activity's VerifyIdentityClickAction reads those
 * values, sets loading and sends lookupCallback, so the answer reaches onIdentityLookup. One
 * account leads to a second lookup and then handleMoveDetails, several lead to the account list,
 * and failures open one of two dialogs. The same observer drives the full-screen loader and the
 * API-error dialog.
 */
package com.draratix.mobile.ui.unauthenticated.moving.move_service

import android.app.Activity
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.account.BaseActivity
import app.account.BaseFragment
import app.account.MathUtils
import analytics.Analytics
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.binding.IntCallbackAdapter
import app.binding.StringResourceProvider
import app.binding.AnalyticsConstants
import app.binding.AnalyticsScreen
import dialog.LoadingDialog
import app.move.ui.AccountSelectionViewModel
import app.move.ui.CallSupportClickListener
import app.move.ui.DismissDialogListener
import app.move.ui.IdentityFieldFocusListener
import app.move.ui.NoOpDismissListener
import app.move.ui.UnauthAccountLookupViewModel
import app.move.ui.handleMoveDetails
import app.service.ResponseCallback
import app.service.StringResolver
import com.draratix.mobile.service.entity.UnauthAccountLookupResponseEntity
import app.service.ApiResponse
import tracking.ScreenTracker
import app.ui.binding.FormBinding2
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import com.google.android.material.textfield.TextInputEditText

class MoveUnauthenticatedIdentityVerifyFragment : BaseFragment<MathUtils>() {
    lateinit var etSsnTaxId: TextInputEditText
    lateinit var etPhoneNumber: TextInputEditText
    lateinit var fullScreenLoader: LoadingDialog
    val moveViewModel: AccountSelectionViewModel by activityViewModels()
    /**
     * Returns the shared activity-scoped model, not this screen's own viewModel.
     */
    fun getLookupViewModel(): AccountSelectionViewModel = moveViewModel
    val stringResolver: StringResolver = StringResourceProvider(DraratixMobileApplication.INSTANCE)
    /**
     * Registered at construction, as AndroidX requires; it finishes the host activity only when
     * the launched activity returns OK with the move-processed extra set to true.
     */
    @JvmField val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("com.draratix.mobile.activity.IS_MOVE_REQUEST_PROCESSED", false) == true) {
            activity?.finish()
        }
    }
    // Answer of the account lookup the sticky button starts
    val lookupCallback = object : ResponseCallback<Any> {
        // The activity passes this object to verifyIdentity, so every identity answer goes through
        // onIdentityLookup.
        override fun onResult(result: ApiResponse) = onIdentityLookup(result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FormBinding2>(
            inflater,
            R.layout.fragment_move_service_identity_verify,
            container,
            false,
            null
        )
        binding.setProfile(viewModel as UnauthAccountLookupViewModel)
        // Text from secondField becomes accountNumber and text from firstField becomes
        // customerType in updateContinueButton.
        etSsnTaxId = binding.secondField
        etPhoneNumber = binding.firstField
        fullScreenLoader = LoadingDialog(requireActivity())
        (viewModel as UnauthAccountLookupViewModel).addObserver(
            IntCallbackAdapter { propertyId: Int ->
                if (!(this.viewModel as UnauthAccountLookupViewModel).isCustomerTypeInvalid()) {
                    (this.viewModel as UnauthAccountLookupViewModel).lastName =
                        stringResolver.resolve(R.string.last_name)
                } else {
                    (this.viewModel as UnauthAccountLookupViewModel).lastName = ""
                    updateContinueButton()
                }

                if (!(this.viewModel as UnauthAccountLookupViewModel).isAccountNumberInvalid()) {
                    (this.viewModel as UnauthAccountLookupViewModel).phoneNumber =
                        stringResolver.resolve(R.string.zipcode)
                } else {
                    (this.viewModel as UnauthAccountLookupViewModel).phoneNumber = ""
                    updateContinueButton()
                }

                if ((this.viewModel as UnauthAccountLookupViewModel).apiError == true) {
                    val activity = activity
                    // The dialog is shown only while the host is UnauthMoveServiceActivity.
                    // apiError is reset to false before notifyAllChanged, so any notification that
                    // call triggers finds the flag cleared and shows no second dialog.
                    if (activity != null && activity is UnauthMoveServiceActivity) {
                        val context: Context = activity
                        Analytics.trackEvent(
                            AnalyticsConstants.category,
                            AnalyticsConstants.ErrorEvent.api_error
                        )
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle(context.getString(R.string.unauth_move_api_error_title))
                        builder.setMessage(context.getString(R.string.unauth_move_api_error_message))
                        builder.setPositiveButton(context.getString(R.string.unauth_move_ok), NoOpDismissListener())
                        builder.setCancelable(false)
                        builder.show()
                        (this.viewModel as UnauthAccountLookupViewModel).apiError = false

                        (this.viewModel as UnauthAccountLookupViewModel).notifyAllChanged()
                    }
                }

                // 480 is the data-binding id of the loading flag
                if (propertyId == 480) {
                    if ((this.viewModel as UnauthAccountLookupViewModel).loading == true) {
                        this.fullScreenLoader.show()
                    } else {
                        this.fullScreenLoader.dismiss()
                    }
                }
            }
        )

        // Each edit calls updateContinueButton, so the models and the button follow the text as it
        // is typed.
        etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                updateContinueButton()
            }
        })

        etSsnTaxId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                updateContinueButton()
            }
        })

        etPhoneNumber.setOnFocusChangeListener(
            IdentityFieldFocusListener(
                this
            )
        )
        etSsnTaxId.setOnFocusChangeListener(
            IdentityFieldFocusListener(
                this
            )
        )

        return binding.getRoot()
    }

    @SuppressLint("WrongConstant")
    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen(this, AnalyticsScreen.UnauthMoveValidationView)
        // Clears the single-match account number stored by onIdentityLookup, so a value left from
        // an earlier lookup cannot enable the account-selection button.
        moveViewModel.errorMessage = null
        updateContinueButton()
    }

    /**
     * Does nothing unless the fragment is attached to a BaseActivity. It copies both texts to this
     * screen's model and to the shared model, so the activity's click action reads the latest
     * values. The sticky button is enabled only when isAccountNumberInvalid() and
     * isCustomerTypeInvalid() both return true and both texts are non-empty; for example, an empty
     * first field keeps it disabled whatever the checks return.
     */
    fun updateContinueButton() {
        val activity = activity
        if (activity != null && activity is BaseActivity<*>) {
            (this.viewModel as UnauthAccountLookupViewModel).accountNumber =
                this.etSsnTaxId.text.toString()
            (this.viewModel as UnauthAccountLookupViewModel).customerType =
                this.etPhoneNumber.text.toString()
            moveViewModel.accountNumber = (this.viewModel as UnauthAccountLookupViewModel).accountNumber
            moveViewModel.customerType = (this.viewModel as UnauthAccountLookupViewModel).customerType
            activity.setStickyCtaEnabled(
                (this.viewModel as UnauthAccountLookupViewModel).isAccountNumberInvalid() && (this.viewModel as UnauthAccountLookupViewModel).isCustomerTypeInvalid() && (this.viewModel as UnauthAccountLookupViewModel).customerType.length > 0 && (this.viewModel as UnauthAccountLookupViewModel).accountNumber.length > 0
            )
        }
    }

    /**
     * Generic failure dialog, tracked as api_error; its only button finishes the activity and so
     * ends the flow.
     */
    fun showErrorDialog() {
        Analytics.trackEvent(
            AnalyticsConstants.category,
            AnalyticsConstants.ErrorEvent.api_error
        )
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.unauth_lookup_error_title))
        builder.setMessage(getString(R.string.unauth_lookup_error_message))
        builder.setPositiveButton(
            getString(R.string.try_again),
            { _, _ -> activity?.finish() }
        )
        builder.show()
    }

    /**
     * Shown only for the not-found code and tracked as validation_error. It offers a call button
     * and a cancel button, each handled by a listener built with this fragment.
     */
    fun showValidationDialog() {
        Analytics.trackEvent(
            AnalyticsConstants.category,
            "validation_error"
        )
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.unauth_lookup_validation_error_title))
        builder.setMessage(getString(R.string.unauth_lookup_validation_error_message))
        builder.setPositiveButton(
            getString(R.string.call), CallSupportClickListener(this)
        )
        builder.setNegativeButton(getString(R.string.cancel), DismissDialogListener(this))
        builder.show()
    }

    /**
     * Every cast of viewModel in this class expects UnauthAccountLookupViewModel, the type built
     * here.
     */
    override fun createViewState(): MathUtils {
        return UnauthAccountLookupViewModel()
    }

    /** The lookup's answer: one account goes on to its details, several to the account list. */
    fun onIdentityLookup(response: ApiResponse) {
        val lookupModel = viewModel as UnauthAccountLookupViewModel
        val data = response.data
        if (response.isSuccessful() && data != null) {
            @Suppress("UNCHECKED_CAST")
            val accounts = data as List<UnauthAccountLookupResponseEntity>
            moveViewModel.accounts = accounts
            // loading stays true here because a second request follows, and its callback clears it
            // before handling the details. Example: a single account numbered "42" stores "42" as
            // errorMessage and then looks up (customerType, "42", accountNumber).
            if (accounts.size == 1) {
                // A single match is looked up directly instead of showing the account list
                val number = accounts.first().accountDetails.accountNumber
                moveViewModel.errorMessage = number
                lookupModel.accountRepository.lookup(lookupModel.customerType, number, lookupModel.accountNumber,
                    object : ResponseCallback<Any> {
                        override fun onResult(result: ApiResponse) {
                            lookupModel.loading = false
                            handleMoveDetails(this@MoveUnauthenticatedIdentityVerifyFragment, result, resultLauncher, moveViewModel)
                        }
                    })
                return
            }
            // Zero accounts also take this path and open the selection screen with an empty list.
            // Navigation is skipped once the fragment is detached, because findNavController needs
            // an attached fragment.
            lookupModel.loading = false
            if (isAdded) {
                findNavController().navigate(R.id.action_lookupAccountFragment_to_selectAccountFragment, null)
            }
            return
        }
        // On failure or null data, loading is cleared first so the loader closes even when the
        // fragment is detached and no dialog can be shown.
        lookupModel.loading = false
        if (!isAdded) return
        // Only the not-found code gets the validation dialog; any other error gets the generic one.
        if ((response.error as? com.draratix.mobile.service.ServiceError)?.code == "FN-ACCT-NOTFOUND") {
            showValidationDialog()
        } else {
            showErrorDialog()
        }
    }
}
