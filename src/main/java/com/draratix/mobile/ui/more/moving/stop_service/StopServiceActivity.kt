package com.draratix.mobile.ui.more.moving.stop_service

import alerts.AlertDialogBuilder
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
import androidx.navigation.ui.setupWithNavController
import app.account.BaseActivity
import base.BaseViewModel
import callbacks.ReviewResultCallback
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import com.draratix.mobile.service.entity.ISUMDetailsEntity
import app.ui.binding.AbstractToolbarBinding
import app.move.ui.DialogClickListener
import handlers.SummaryResultCallback
import app.billing3.CustomerInfo
import app.stopservice.ConfirmationResponseListener
import app.stopservice.FinishOnClickListener
import app.stopservice.NavDestinationChangedListener
import app.stopservice.NoOpClickListener
import app.stopservice.StopAddressEditor
import app.stopservice.StopDetailsModel
import app.stopservice.StopServiceState
import app.stopservice.StopServiceViewModel
import stopservice.SummaryResponseListener
import stopservice.SummaryViewModel
import app.binding.AnalyticsConstants
import app.binding.DateFormatType
import util.toDate
import java.time.ZoneId

class StopServiceActivity : BaseActivity<BaseViewModel>() {
    private val viewModel by viewModels<StopServiceState>()
    private lateinit var navHostFragment: NavHostFragment

    /**
     * The sticky button runs whatever handler is set here, and it does nothing until a screen
     * assigns one.
     */
    var clickHandler: (View) -> Unit = EmptyClickHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<AbstractToolbarBinding>(this, R.layout.activity_move_flow)
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_frag) as NavHostFragment
        val navController = navHostFragment.navController
        binding.collapsingToolbarLayout.setupWithNavController(
            binding.toolbar,
            navController,
            AppBarConfiguration(emptySet())
        )
        // The destination listener gets the binding and this activity, so the toolbar and the
        // sticky button handler can follow each screen change.
        navController.addOnDestinationChangedListener(NavDestinationChangedListener(binding, this))
        // The toolbar's up arrow and the system back button share the same logic, so both show the
        // same exit confirmation.
        binding.toolbar.setNavigationOnClickListener { handleBackPress() }
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    fun onStickyCTAClick(view: View) {
        clickHandler.invoke(view)
    }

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
        override fun invoke(view: View) {
            val navHostFragment: NavHostFragment =
                activity.navHostFragment as NavHostFragment
            val fragment: Fragment = navHostFragment.childFragmentManager.primaryNavigationFragment ?: return
            if (fragment !is SummaryFragment) {
                return
            }
            val innerFragment = fragment as SummaryFragment
            // Verification is asked for only once. If it is already loaded or a request is in
            // flight, the tap goes straight to the next step.
            if (!innerFragment.activityViewModel.verificationLoaded && !innerFragment.activityViewModel.verificationRequested) {
                innerFragment.progressDialog?.show()
                val vm = innerFragment.viewModel as SummaryViewModel
                val callback = SummaryResultCallback(3, innerFragment)
                // The verify response goes to the summary listener, which hands it to the callback
                // built with this fragment.
                vm.verificationService.verifyAccount(
                    vm.verificationService.getAccount(),
                    32,
                    SummaryResponseListener(vm, callback)
                )
            } else {
                innerFragment.proceedToNext()
            }
        }
    }

    class FlagConfirmClickHandler(
        private val activity: StopServiceActivity,
        private val navController: NavController
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            // Setting this flag makes the submitted request build its billing address from the
            // entered address instead of the stored one.
            activity.viewModel.useDifferentAddress = true
            navController.navigate(R.id.action_date_to_enhance_caution)
        }
    }

    class ReviewSubmitClickHandler(
        private val activity: StopServiceActivity
    ) : (View) -> Unit {
        /**
         * Submitting runs only while the review screen is the primary navigation fragment and its
         * form is valid; otherwise the tap does nothing and no progress dialog appears.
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
                    progressDialog?.show()
                    Analytics.trackEvent(
                        AnalyticsConstants, AnalyticsConstants.ActionEvent.submit
                    )
                    // The review callback is built with this fragment so the response can close
                    // the progress dialog and move on from this screen.
                    val callback = ReviewResultCallback(2, this)
                    val account = vm.selectedAccount?.details
                    vm.activityViewModel.serviceDetails = account
                    // Without loaded service lists nothing is sent, but the progress dialog shown
                    // above stays open and the service details are already updated.
                    val isumd = vm.activityViewModel.serviceLists ?: return
                    vm.verificationService.apply {
                        // the holder whose id matches the account's own id
                        val holder =
                            getAccount()?.utility?.account?.holders?.filter { it.accountId == getAccount()?.utility?.account?.accountId() }?.get(
                                0
                            )
                        val title = holder?.details?.ids?.get(0)
                        val middleName = holder?.details?.owner?.middle
                        val suffix = holder?.details?.owner?.first
                        val prefix = holder?.details?.owner?.last
                        val premiseId = getAccount()?.utility?.premiseId

                        val serviceAddress =
                            ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress(
                                prefix = prefix,
                                title = title,
                                middleName = middleName,
                                suffix = suffix,
                                victimReference = premiseId,
                                country = "United States of America",
                                serviceClass = DraratixMobileApplication.Services.sessionManager.serviceKey(),
                                usFaaLocationId = holder?.accountId
                            )
                        val customerInfo = ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation(
                            firstName = getAccount()?.utility?.customerInfo?.firstName,
                            lastName = getAccount()?.utility?.customerInfo?.lastName,
                            email = getAccount()?.utility?.customerInfo?.email,
                            phoneNumber = getAccount()?.utility?.customerInfo?.phone,
                            phoneNumberType = "CELL",
                            billingAddress = if (vm.activityViewModel.useDifferentAddress) {
                                val street = vm.activityViewModel.address.street
                                val city = vm.activityViewModel.address.city
                                val state = vm.activityViewModel.address.state.toString()
                                val zip = vm.activityViewModel.address.zip

                                ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress(
                                    line1 = street,
                                    city = city,
                                    state = state,
                                    zip = zip
                                )
                            } else {
                                val billingAddress =
                                    isumd.startStopMoveDetails.customerInfo?.billingAddress
                                // This edits the billing address object held in the service lists,
                                // so the converted state value stays on the cached data after
                                // submit.
                                if (billingAddress != null) {
                                    // replace the stored state value with the matching constant's name
                                    billingAddress.state = if (billingAddress.state != null) {
                                        // The stored state code is swapped for the name of the
                                        // matching constant. If no constant has that code,
                                        // indexing the empty result throws.
                                        CustomerInfo.AddressType.values()
                                            .filter { addressType ->
                                                addressType.code == isumd.startStopMoveDetails.customerInfo?.billingAddress?.state!!
                                            }[0].name
                                    } else {
                                        null
                                    }
                                }

                                billingAddress
                            },
                            useDifferentBillingAddress = vm.activityViewModel.useDifferentAddress
                        )
                        // Only the service point ids are sent in this list; the full service lists
                        // go in a separate field of the same request.
                        val serviceLists = isumd.serviceLists.map { it.servicePointID }
                        val startStopMoveDetails =
                            ISUMDetailsEntity.StartStopMoveDetails(
                                accountNumber = getAccount()?.accountNumber.orEmpty(),
                                serviceKey = DraratixMobileApplication.Services.sessionManager.serviceKey(),
                                email = getAccount()?.utility?.customerInfo?.email,
                                serviceAddress = serviceAddress,
                                customerInfo = customerInfo,
                                requestDate = DateFormatType.MONTH_DAY_YEAR_SLASH.format(
                                    vm.activityViewModel.selectedStopDate?.toDate(ZoneId.systemDefault())
                                ),
                                isVerificationRequired = isumd.startStopMoveDetails.isVerificationRequired,
                                isRemoteCapable = isumd.isRemoteCapable,
                                isStopable = isumd.startStopMoveDetails.isStopable,
                                servicePointIDs = serviceLists,
                                serviceLists = isumd.serviceLists
                            )
                        val entity =
                            ISUMDetailsEntity(
                                startStopMoveDetails = startStopMoveDetails
                            )
                        // The request is keyed by account number and service location id, and a
                        // missing value becomes an empty string rather than stopping the call. The
                        // listener gets the view model and the callback for the response.
                        updateAccount(
                            getAccount()?.accountNumber.orEmpty(),
                            getAccount()?.utility?.serviceLocationId.orEmpty(),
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
        override fun invoke(view: View) {
            val navHostFragment: NavHostFragment =
                activity.navHostFragment as NavHostFragment
            val fragment: Fragment? =
                navHostFragment.childFragmentManager.primaryNavigationFragment
            // Any fragment other than the date screen counts as index 0, so the flow goes to the
            // caution step rather than the address step.
            var state = 0
            if (fragment != null && fragment is DateSelectionFragment) {
                state = (fragment.viewModel as StopServiceViewModel).useDifferentAddressIndex
            }
            // The stored address is reset before either route, so an address typed earlier is not
            // carried into the next screen.
            activity.viewModel.address = CustomerInfo()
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

    object EmptyClickHandler : (View) -> Unit {
        override fun invoke(view: View) {}
    }

    object EmptyClickHandlerC : (View) -> Unit {
        override fun invoke(view: View) {}
    }

    fun handleBackPress() {
        val navController: NavController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_frag) as NavHostFragment).navController
        // At the start of the flow, back closes the activity without asking only when nothing has
        // been entered: account unchanged, no stop date, and an empty address. Any input brings up
        // a confirmation dialog instead.
        if (navController.previousBackStackEntry == null) {
            val instance = viewModel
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
            val builder = AlertDialogBuilder(this).withDefaultTitle().withDefaultMessage()
                .setPositiveListener(DialogClickListener(index = 1, activity = this))
                .setNegativeListener(NoOpClickListener())
            // Confirming runs the dialog listener with index 1, and cancelling does nothing, so
            // the user stays on the current screen.
            builder.show()
        } else if (navController.currentDestination?.id != R.id.review
            && navController.currentDestination?.id != R.id.address
        ) {
            val navHostFragment: NavHostFragment =
                this.navHostFragment as NavHostFragment
            val fragment: Fragment? =
                navHostFragment.childFragmentManager.primaryNavigationFragment
            // Leaving the address screen in review mode keeps the edited fields. In the normal
            // flow the fields and the previous customer info are cleared, so going forward again
            // starts from blank.
            if (fragment != null && fragment is AddressFragment) {
                val addressFragment = fragment as AddressFragment
                if (addressFragment.reviewMode) {
                    addressFragment.isCopiedStateRemoved = true
                    (addressFragment.viewModel as StopAddressEditor).updateAddress(
                        street = addressFragment.street,
                        city = addressFragment.city,
                        zip = addressFragment.zip,
                        state = addressFragment.selectedState
                    )
                } else {
                    (addressFragment.viewModel as StopAddressEditor).let { vm ->
                        vm.updateAddress(street = "", city = "", zip = "", state = null)
                        vm.clearPreviousCustomerInfo()
                    }
                }
            }
            // Back moves up one step in the graph and does not close the activity while a previous
            // entry exists.
            navController.navigateUp() // pop
        } else {
            // On the review and address destinations with a back stack, back closes the activity
            // instead of stepping up.
            finish()
        }
    }

    fun showErrorDialog() {
        Analytics.trackEvent(AnalyticsConstants, AnalyticsConstants.ErrorEvent.api_error)
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(this.getString(R.string.enhance_network_error_title))
        builder.setMessage(this.getString(R.string.enhance_network_error_message))
        builder.setPositiveButton(
            this.getString(R.string.close).lowercase(),
            FinishOnClickListener(this)
        )
        // The error dialog can't be dismissed by tapping outside it; its only button runs the
        // finish listener.
        builder.setCancelable(false)
        builder.show()
    }
}
