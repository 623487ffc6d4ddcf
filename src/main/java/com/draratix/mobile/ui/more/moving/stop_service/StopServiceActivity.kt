/*
 * Runs a multi-step stop-service flow inside a navigation host, with a collapsing toolbar tied to
 * the nav controller and one sticky call-to-action whose behavior depends on whichever handler is
 * assigned to clickHandler. Most handler classes first look up the nav host's primary fragment,
 * check its type, and then either navigate or start an account or update request. The review
 * handler builds an ISUMDetailsEntity from the account service, the verification entity and the
 * activity-level view model, then sends it through updateIsumDetails. Toolbar and system back both
 * go to handleBackPress, which finishes, asks to discard, or pops, depending on the back stack and
 * the current destination.
 */
package com.draratix.mobile.ui.more.moving.stop_service

import dialog.AlertDialogBuilder
import analytics.Analytics
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.account.BaseActivity
import base.BaseViewModel
import app.stopservice.ReviewResultCallback
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import com.draratix.mobile.service.entity.ISUMDetailsEntity
import app.ui.binding.AbstractToolbarBinding
import app.move.ui.DialogClickListener
import app.stopservice.SummaryResultCallback
import app.billing3.CustomerInfo
import app.stopservice.ConfirmationResponseListener
import app.stopservice.FinishOnClickListener
import app.stopservice.NavDestinationChangedListener
import app.stopservice.NoOpClickListener
import app.stopservice.StopAddressEditor
import app.stopservice.StopDetailsModel
import app.stopservice.StopServiceState
import app.stopservice.StopServiceViewModel
import app.service.ResponseCallback
import app.billing3.AccountDetails
import app.binding.AnalyticsConstants
import app.binding.DateFormatType
import app.binding.AccessibilityUtils.toDate
import java.time.ZoneId

class StopServiceActivity : BaseActivity<BaseViewModel>() {
    /**
     * Activity-scoped view model that survives configuration changes; the nested handlers reach it
     * through activity.viewModel, and Java callers see its getter as getStopState.
     */
    @get:JvmName("getStopState") private val viewModel by viewModels<StopServiceState>()
    /**
     * Assigned in onCreate, so any handler that reads it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navHostFragment: NavHostFragment

    /**
     * Starts as a no-op, so the sticky button does nothing until some caller assigns one of the
     * handler classes below; as a JvmField it is a plain public field.
     */
    @JvmField var clickHandler: (View) -> Unit = EmptyClickHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the fragment lookup below, because the nav host fragment is declared in
        // this layout.
        val binding = DataBindingUtil.setContentView<AbstractToolbarBinding>(this, R.layout.activity_stop_service)
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_frag) as NavHostFragment
        val navController = navHostFragment.navController
        // An empty top-level set means no destination counts as top level, so the Up arrow shows
        // even on the start destination.
        NavigationUI.setupWithNavController(binding.collapsingToolbar,
            binding.toolbar,
            navController,
            AppBarConfiguration.Builder(emptySet<Int>()).build()
        )
        // The listener receives both the binding and this activity on every destination change.
        navController.addOnDestinationChangedListener(NavDestinationChangedListener(binding, this))
        // Set after setupWithNavController so it replaces the listener NavigationUI installed; the
        // arrow then runs the discard and pop rules instead of a plain navigateUp.
        binding.toolbar.setNavigationOnClickListener { handleBackPress() }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Sends system back through the same rules as the toolbar arrow.
     */
    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * The base class gets a bare BaseViewModel; flow state is kept in viewModel instead.
     */
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * Hands the click to whatever handler is currently assigned to clickHandler.
     */
    override fun onStickyCTAClick(view: View) {
        clickHandler.invoke(view)
    }

    /**
     * Navigation throws IllegalArgumentException if the info-to-contact action isn't valid from
     * the current destination.
     */
    class NavigateClickHandler(
        private val navController: NavController
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            navController.navigate(R.id.action_info_to_contact)
        }
    }

    class SummaryClickHandler(
        private val activity: StopServiceActivity
    ) : (View) -> Unit {
        /**
         * A request is started only when verification is neither loaded nor requested; for
         * example, loaded false and requested true goes straight to onContinue.
         */
        override fun invoke(view: View) {
            val navHostFragment: NavHostFragment =
                activity.navHostFragment as NavHostFragment
            // The primary navigation fragment is the one currently shown; if there is none, the
            // click is ignored.
            val fragment: Fragment = navHostFragment.childFragmentManager.primaryNavigationFragment ?: return
            if (fragment !is SummaryFragment) {
                return
            }
            val innerFragment = fragment as SummaryFragment
            // The loader is shown before the call so the user sees progress until the summary
            // callback handles the account details.
            if (!innerFragment.viewModel.verificationLoaded && !innerFragment.viewModel.verificationRequested) {
                innerFragment.loader.show()
                val vm = innerFragment.presenter
                val callback = SummaryResultCallback(3, innerFragment)
                // The account's details come back to the summary callback built with this fragment.
                vm.mAccountService.loadAccountDetails(
                    vm.mAccountService.getAccount(),
                    32,
                    callback
                )
            } else {
                innerFragment.onContinue()
            }
        }
    }

    /**
     * Sets the different-address flag before navigating, so a later review submit builds the
     * billing address from the entered address.
     */
    class FlagConfirmClickHandler(
        private val activity: StopServiceActivity,
        private val navController: NavController
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            activity.viewModel.useDifferentAddress = true
            navController.navigate(R.id.action_date_to_enhance_caution)
        }
    }

    class ReviewSubmitClickHandler(
        private val activity: StopServiceActivity
    ) : (View) -> Unit {
        /**
         * Submits only when the shown fragment is a ReviewFragment whose view model reports a
         * valid form.
         */
        override fun invoke(v: View) {
            val navHostFragment: NavHostFragment =
                activity.navHostFragment as NavHostFragment
            val fragment: Fragment = navHostFragment.childFragmentManager.primaryNavigationFragment ?: return
            if (fragment !is ReviewFragment) {
                return
            }
            (fragment as ReviewFragment).apply {
                (viewModel as StopDetailsModel).let { vm ->
                    if (!vm.isFormValid()) return
                    // Reached only after isFormValid passes, so an invalid form shows no dialog
                    // and records no event.
                    progressDialog?.show()
                    Analytics.trackEvent(
                        AnalyticsConstants, AnalyticsConstants.ActionEvent.submit
                    )
                    val callback = ReviewResultCallback(2, this)
                    // The selected account's details are stored even when they are null.
                    val account = vm.getSelectedAccount()?.details
                    vm.activityViewModel.selectedLocation = account
                    // With no verification entity, nothing is sent.
                    val isumd = vm.activityViewModel.verificationEntity ?: return
                    vm.accountService.apply {
                        // the holder whose id matches the account's own id
                        val holder =
                            getAccount()?.utility?.holders?.filter { it.accountId == getAccount()?.accountNumber }?.getOrNull(
                                0
                            )
                        // Read once here and used both in the service address and as the request
                        // key.
                        val premiseId = getAccount()?.utility?.premiseNumber

                        // Built from the first holder found above; when there is no match, every
                        // holder-derived field is null. The house number is the first entry of the
                        // holder's ids.
                        val serviceAddress =
                            ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress(
                                houseNo = holder?.details?.ids?.getOrNull(0),
                                streetName = holder?.details?.address?.street,
                                city = holder?.details?.address?.city,
                                country = "United States of America",
                                accountNumber = getAccount()?.accountNumber,
                                premiseID = premiseId,
                                customerID = DraratixMobileApplication.Services.sessionManager.getCustomerId()
                            )
                        // Contact fields come from the verified primary customer and pass through
                        // as null if that customer is absent.
                        val verifiedCustomer = isumd.startStopMoveDetails.primaryCustInformation
                        val customerInfo = ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation(
                            firstName = verifiedCustomer?.firstName,
                            lastName = verifiedCustomer?.lastName,
                            email = verifiedCustomer?.email,
                            contactPhoneNo = verifiedCustomer?.contactPhoneNo,
                            contactPhoneNoType = "CELL",
                            billingAddress = if (vm.activityViewModel.useDifferentAddress) {
                                // When the flag is set, the billing address comes from the entered
                                // street, city and zip.
                                val street = vm.activityViewModel.address.street
                                val city = vm.activityViewModel.address.city
                                val zip = vm.activityViewModel.address.zip

                                ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress(
                                    streetName = street,
                                    city = city,
                                    zipCode = zip
                                )
                            } else {
                                // Otherwise the verified customer's own billing address is kept.
                                verifiedCustomer?.billingAddress
                            },
                            // The entered address's state goes with it; the stored one is sent
                            // as the name of the matching state constant.
                            state = if (vm.activityViewModel.useDifferentAddress) vm.activityViewModel.address.state?.name
                                else CustomerInfo.AddressType.values().firstOrNull { it.code == verifiedCustomer?.state }?.name,
                            useAltBillingAddress = vm.activityViewModel.useDifferentAddress
                        )
                        // Every listed service point is selected; for example, two service lists
                        // give two ids.
                        val serviceLists = isumd.serviceLists.map { it.servicePointID }
                        // The account number falls back to an empty string. The stop date is
                        // converted using the device's system zone and then formatted as
                        // month/day/year with slashes.
                        val startStopMoveDetails =
                            ISUMDetailsEntity.StartStopMoveDetails(
                                accountNumber = getAccount()?.accountNumber.orEmpty(),
                                customerID = DraratixMobileApplication.Services.sessionManager.getCustomerId(),
                                emailAddress = verifiedCustomer?.email,
                                stopServiceAddress = serviceAddress,
                                primaryCustInformation = customerInfo,
                                stopServiceDate = DateFormatType.MONTH_DAY_YEAR_SLASH.format(
                                    vm.activityViewModel.selectedStopDate?.toDate(ZoneId.systemDefault())
                                ),
                                isRCDStopCapable = isumd.isRemoteCapable,
                                selectedStopServicePoints = serviceLists,
                                serviceLists = isumd.serviceLists
                            )
                        // The request entity carries only the start-stop-move details.
                        val entity =
                            ISUMDetailsEntity(
                                startStopMoveDetails = startStopMoveDetails
                            )
                        // The request is keyed by account number and premise, and a missing value
                        // becomes an empty string rather than stopping the call. The listener gets
                        // the view model and the callback for the response.
                        updateIsumDetails(
                            getAccount()?.accountNumber.orEmpty(),
                            premiseId.orEmpty(),
                            entity, ConfirmationResponseListener(vm, callback)
                        )
                    }
                }
            }
        }
    }

    class DateSelectionClickHandler (
        private val activity: StopServiceActivity,
        private val navController: NavController
    ) : (View) -> Unit {
        /**
         * The state defaults to 0 and is read only when the shown fragment is a
         * DateSelectionFragment.
         */
        override fun invoke(view: View) {
            val navHostFragment: NavHostFragment =
                activity.navHostFragment as NavHostFragment
            val fragment: Fragment? =
                navHostFragment.childFragmentManager.primaryNavigationFragment
            var state = 0
            if (fragment != null && fragment is DateSelectionFragment) {
                state = (fragment.viewModel as StopServiceViewModel).useDifferentAddressIndex
            }
            // The entered address is reset before navigating, so each pass through the address
            // step starts blank.
            activity.viewModel.address = CustomerInfo()
            // Only index 1 goes to the stop address screen; any other value, such as 0 or 2, goes
            // to the caution screen.
            if (state == 1) {
                navController.navigate(
                    R.id.action_dateSelection_to_stopAddress
                )
            } else {
                navController.navigate(
                    R.id.action_dateSelection_to_enhance_caution
                )
            }
        }
    }

    object EmptyClickHandlerB : (View) -> Unit {
        override fun invoke(view: View) {}
    }

    object FalseSupplier : () -> Boolean {
        override fun invoke() = false
    }

    /**
     * Default value of clickHandler, so the sticky button does nothing until a real handler is
     * set.
     */
    object EmptyClickHandler : (View) -> Unit {
        override fun invoke(view: View) {}
    }

    object EmptyClickHandlerC : (View) -> Unit {
        override fun invoke(view: View) {}
    }

    /**
     * Shared by the toolbar arrow and system back; the result depends on whether a previous back
     * stack entry exists and which destination is current.
     */
    fun handleBackPress() {
        val navController: NavController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_frag) as NavHostFragment).navController
        // No previous entry means the user is on the start destination.
        if (navController.previousBackStackEntry == null) {
            val instance = viewModel
            // Finishes silently only when nothing was entered: account unchanged, no date, an
            // empty street, null city and state, and an empty zip. A typed zip such as 12345 leads
            // to the dialog instead.
            if (!instance.accountChanged && instance.selectedStopDate == null && instance.address.street.isEmpty()) {
                val address = instance.address
                if (address.city == null && address.state == null && address.zip.isEmpty()) {
                    finish()
                    return
                }
            }
            if (navController.currentDestination?.id == R.id.ENHANCE_SUCCESS) {
                viewModel
            }
            // The positive button runs DialogClickListener with this activity, and the negative
            // button only dismisses, which keeps the user in the flow.
            val builder = AlertDialogBuilder(this).withDefaultTitle().withDefaultMessage()
                .setPositiveListener(DialogClickListener(1, this))
                .setNegativeListener(NoOpClickListener())
            builder.show()
        } else if (navController.currentDestination?.id != R.id.review
            && navController.currentDestination?.id != R.id.address
        ) {
            // Runs only on destinations other than review and address, with a back stack present.
            val navHostFragment: NavHostFragment =
                this.navHostFragment as NavHostFragment
            val fragment: Fragment? =
                navHostFragment.childFragmentManager.primaryNavigationFragment
            if (fragment != null && fragment is AddressFragment) {
                val addressFragment = fragment as AddressFragment
                // In review mode, the fragment's current fields are written back to the editor and
                // stateCopied is set; otherwise the address and previous customer info are cleared
                // before popping.
                if (addressFragment.reviewMode) {
                    addressFragment.stateCopied = true
                    (addressFragment.viewModel as StopAddressEditor).updateAddress(
                        street1 = addressFragment.street,
                        city1 = addressFragment.city,
                        zip1 = addressFragment.zip,
                        state = addressFragment.state
                    )
                } else {
                    (addressFragment.viewModel as StopAddressEditor).let { vm ->
                        vm.updateAddress(street1 = "", city1 = "", zip1 = "", state = null)
                        vm.clearPreviousCustomerInfo()
                    }
                }
            }
            // Pops exactly one destination.
            navController.navigateUp() // pop
        } else {
            // Reached on the review or address destination when a back stack exists.
            finish()
        }
    }

    /**
     * Records an API error event, then shows a dialog whose only way out is the lowercased close
     * button, which passes this activity to FinishOnClickListener.
     */
    fun showErrorDialog() {
        Analytics.trackEvent(AnalyticsConstants, AnalyticsConstants.ErrorEvent.api_error)
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(this.getString(R.string.enhance_network_error_title))
        builder.setMessage(this.getString(R.string.enhance_network_error_message))
        builder.setPositiveButton(
            this.getString(R.string.close).lowercase(),
            FinishOnClickListener(this)
        )
        // Non-cancelable, so back presses and outside taps can't dismiss it.
        builder.setCancelable(false)
        builder.show()
    }
}
