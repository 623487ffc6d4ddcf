/*
 * Runs a multi-screen move-service flow inside one navigation graph. It wires the toolbar, a
 * destination listener and a sticky call-to-action button to the NavController found in the
 * layout. onCreate must run first: it sets navHostFragment and navController and copies intent
 * extras into the activity-scoped MoveServiceViewModel. That view model's useLocalData flag later
 * picks between two paths for analytics, account loading and exit results. Back presses go through
 * handleBackNavigation, and the nested click classes are View handlers that find the primary
 * navigation fragment, check its type and start that screen's submission or navigation.
 */
package com.draratix.mobile.ui.more.moving.move_service

import analytics.Analytics

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import app.account.BaseActivity
import base.BaseViewModel

import androidx.databinding.DataBindingUtil

import com.draratix.mobile.R
import com.draratix.mobile.service.entity.ISUMDetailsEntity

import app.base.Environments

import app.ui.binding.CollapsingToolbarBinding2

import app.util.DateFormats

import dialog.AlertDialogBuilder

import app.billing.ResultDispatcher

import events.AuthenticatedMoveEvents
import events.UnauthenticatedMoveEvents

import app.service.ResponseCallback

import app.moving.AccountTypeListener as AccountLoadCallback
import app.moving.AccountTypeListener
import app.moving.ActivityRunnable
import app.moving.FinishWithResultDialogListener
import app.moving.FinishWithResultListener
import app.moving.NavigationDestinationListener
import app.moving.NoOpDialogListener
import app.listeners.RefreshCallback
import app.moving.ServiceActivityClickListener

import app.registration.ScreenResultCallback as SubmitResultCallback

import app.listeners.RefreshCallback as SummaryResultCallback

import app.moving.AgreementTerminateCallback

import app.moving.AgreementUpdateCallback
import app.billing3.AccountDetails

import app.billing3.CustomerInfo

class MoveServiceActivity : BaseActivity<BaseViewModel>() {

    /**
     * Set in onCreate; the nested click classes and the back handling read these through the
     * activity, so using them before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var navHostFragment: NavHostFragment
    lateinit var navController: NavController

    /**
     * Read only by the back handling in this class: while it is false, leaving a
     * NewAddressFragment resets that fragment's address.
     */
    @JvmField var addressPrompted: Boolean = false

    /**
     * Created lazily on first access and scoped to this activity, so it outlives configuration
     * changes; onCreate fills its local* fields from the intent.
     */
    val mViewModel: MoveServiceViewModel by viewModels()

    // Replaced by the destination listener for each screen
    @JvmField var stickyCtaClickHandler: (View) -> Unit = DefaultStickyCtaClick

    /**
     * Forwards to whichever handler is currently assigned; until one is swapped in, the click does
     * nothing because DefaultStickyCtaClick has an empty body.
     */
    override fun onStickyCTAClick(view: View) {
        stickyCtaClickHandler(view)
    }

    /**
     * Each of these three objects is a stateless no-op click handler.
     */
    object DefaultStickyCtaClick : (View) -> Unit {
        override fun invoke(p1: View) {
        }
    }

    object PlaceholderViewClick : (View) -> Unit {
        override fun invoke(p1: View) {
        }
    }

    object PlaceholderViewClickAlt : (View) -> Unit {
        override fun invoke(p1: View) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The cast fails with ClassCastException if the layout's generated binding is not
        // CollapsingToolbarBinding2.
        val binding = DataBindingUtil.setContentView(this, R.layout.activity_move_service) as CollapsingToolbarBinding2

        // A non-null cast, so a layout without a NavHostFragment at nav_host_fragment fails here
        // rather than later.
        val navHostFragmentTemp =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        navHostFragment = navHostFragmentTemp
        navController = navHostFragment.navController

        // With an empty top-level set, no destination counts as top level, so the toolbar shows an
        // Up arrow on every screen, including the start one.
        val appBarConfiguration = AppBarConfiguration.Builder(emptySet<Int>()).build()

        NavigationUI.setupWithNavController(binding.collapsingToolbar,
            binding.toolbar,
            navController,
            appBarConfiguration
        )

        // Given both the binding and the activity, so it can change the toolbar and the activity's
        // fields on every destination change.
        navController.addOnDestinationChangedListener(NavigationDestinationListener(binding, this))

        // Called after setupWithNavController, so this listener replaces the navigation click
        // listener that NavigationUI installed on the toolbar.
        binding.toolbar.setNavigationOnClickListener(ServiceActivityClickListener(this))
        // A missing extra leaves useLocalData false and the three strings null; later code turns a
        // null into "" wherever it builds requests.
        mViewModel.useLocalData = intent.getBooleanExtra("com.draratix.mobile.activity.IS_AUTH", false)
        mViewModel.localAccountNumber = intent.getStringExtra("com.draratix.mobile.activity.ACCOUNT")
        mViewModel.localPhone = intent.getStringExtra("com.draratix.mobile.activity.PHONE")
        mViewModel.localSsn = intent.getStringExtra("com.draratix.mobile.activity.SSN")
    }


    /**
     * Returns a new plain BaseViewModel that has no link to mViewModel, which holds the flow's
     * state.
     */
    override fun createViewModel(): BaseViewModel {

        return BaseViewModel()
    }

    /**
     * super is never called, so the system never pops or finishes on its own; every back press
     * depends on handleBackNavigation.
     */
    override fun onBackPressed() {
        handleBackNavigation()
    }

    /**
     * Runs in two stages. If the current screen holds entered data, it saves the edits or asks to
     * exit, then returns. Otherwise it picks a branch by destination id, in order: finish (with a
     * result when useLocalData), go to confirmation, finish at the graph root, save the mail
     * address, or run fragment-specific cleanup and post ActivityRunnable.
     */
    @Suppress("kotlin:S3776")
    fun handleBackNavigation() {

        val mServiceViewModel: MoveServiceViewModel = mViewModel
        // Null when there is no current destination; every id comparison below is then false.
        val currentDestId = navController.currentDestination?.id

        // Screens with entered data ask before they are left
        val hasSummaryChanges = currentDestId == R.id.move_summary &&
                (mServiceViewModel.hasPendingChanges || mServiceViewModel.startDate != null || mServiceViewModel.hasSelectedOption)

        // One filled field is enough: a non-empty zipCode alone makes this true on
        // move_length_ssn.
        val hasAddressChanges = currentDestId == R.id.move_length_ssn &&
                (mServiceViewModel.primaryAddress.addressLine.isNotEmpty() ||
                        mServiceViewModel.primaryAddress.city != null ||
                        mServiceViewModel.primaryAddress.state != null ||
                        mServiceViewModel.primaryAddress.zipCode.isNotEmpty())

        // When either check holds, one branch of this when runs and the method returns. The second
        // when below is reached only for screens without entered data.
        if (hasSummaryChanges || hasAddressChanges) {
            when {
                navController.currentDestination?.id == R.id.move_dob_address &&
                        mViewModel.newAddressEdited -> {

                    val currentFrag = navHostFragment.childFragmentManager.primaryNavigationFragment
                    if (currentFrag is NewAddressFragment) {
                        currentFrag.saveAddress()
                    }
                }

                navController.currentDestination?.id == R.id.move_dob_identification &&
                        mViewModel.idVerificationEdited -> {

                    val currentFrag = navHostFragment.childFragmentManager.primaryNavigationFragment
                    if (currentFrag is MoveIdVerificationFragment) {
                        currentFrag.isSavedOnBack = true
                        currentFrag.viewModel.setPersonalDetails(
                            currentFrag.idNumber,
                            currentFrag.idState,
                            currentFrag.birthDate,
                            currentFrag.idTypeCode
                        )
                    }
                }

                // On move_length_ssn with an edited mail address, the values are saved into the
                // fragment's view model and the screen goes up, so no exit dialog appears; without
                // that edit, the else branch shows the dialog.
                navController.currentDestination?.id == R.id.move_length_ssn &&
                        mViewModel.mailAddressEdited -> {

                    val currentFrag = navHostFragment.childFragmentManager.primaryNavigationFragment
                    if (currentFrag is MoveMailAddressFragment) {
                        currentFrag.isSavedOnBack = true
                        currentFrag.viewModel.setAddress(
                            currentFrag.enteredAddressLine,
                            currentFrag.enteredCity,
                            currentFrag.enteredZipCode,
                            currentFrag.selectedState
                        )
                        currentFrag.findNavController().navigateUp()
                    }
                }

                else -> {
                    // The exit event is logged when the dialog is built, before the user chooses,
                    // so a cancelled exit is logged too.
                    if (!mViewModel.useLocalData) {
                        Analytics.logEvent(
                            AuthenticatedMoveEvents,
                            AuthenticatedMoveEvents.Action.exit
                        )
                    } else {
                        Analytics.logEvent(
                            UnauthenticatedMoveEvents,
                            UnauthenticatedMoveEvents.Action.exit
                        )
                    }

                    // The positive button hands off to FinishWithResultListener; the negative
                    // listener does nothing, so the dialog closes and the user stays on the
                    // current screen.
                    AlertDialogBuilder(this)
                        .withExitTitle()
                        .withExitMessage()
                        .setPositiveListener(FinishWithResultListener(this))
                        .setNegativeListener(NoOpDialogListener())
                        .show()
                }
            }
            // Without this return, the second when would also run and could finish the activity or
            // navigate on the same back press.
            return
        }

        when {
            // These destination checks come before the previousBackStackEntry test, so these
            // screens finish or navigate even when a back stack entry exists.
            navController.currentDestination?.id == R.id.move_account_selection -> {

                if (mViewModel.useLocalData) {
                    val intent = Intent()
                    // Callers get the processed flag with RESULT_OK only when useLocalData is set;
                    // otherwise the activity finishes without setting a result.
                    intent.putExtra("com.draratix.mobile.activity.IS_MOVE_REQUEST_PROCESSED", true)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    finish()
                }
            }

            navController.currentDestination?.id == R.id.confirmationFragment -> {

                finish()
            }

            // Behaves the same as the account selection branch.
            navController.currentDestination?.id == 2131362721 -> {

                if (mViewModel.useLocalData) {
                    val intent = Intent()
                    intent.putExtra("com.draratix.mobile.activity.IS_MOVE_REQUEST_PROCESSED", true)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    finish()
                }
            }

            // Reached only when the summary has no pending changes, start date or selected option.
            // With useLocalData the flow moves forward to confirmation instead of closing.
            navController.currentDestination?.id == R.id.move_summary -> {

                if (mViewModel.useLocalData) {
                    navController.navigate(R.id.confirmationFragment, null)
                } else {
                    finish()
                }
            }

            // No previous entry means there is nothing to pop, so back closes the activity.
            navController.previousBackStackEntry == null -> {

                finish()
            }

            // Same save-and-go-up step as the one inside the first when, for the case where
            // hasAddressChanges was false but the mail address was still edited.
            navController.currentDestination?.id == R.id.move_length_ssn &&
                    mViewModel.mailAddressEdited -> {

                val currentFrag = navHostFragment.childFragmentManager.primaryNavigationFragment
                if (currentFrag is MoveMailAddressFragment) {
                    currentFrag.isSavedOnBack = true
                    currentFrag.viewModel.setAddress(
                        currentFrag.enteredAddressLine,
                        currentFrag.enteredCity,
                        currentFrag.enteredZipCode,
                        currentFrag.selectedState
                    )
                    currentFrag.findNavController().navigateUp()
                }
            }

            else -> {

                // May be null, for example while no fragment is primary; the type-specific cleanup
                // is then skipped, but the delayed runnable is still posted.
                val currentFrag = navHostFragment.childFragmentManager.primaryNavigationFragment

                if (currentFrag != null) {

                    if (currentFrag is MoveIdVerificationFragment) {
                        if (mViewModel.idVerificationEdited) {
                            currentFrag.isSavedOnBack = true
                            currentFrag.viewModel.setPersonalDetails(
                                currentFrag.idNumber,
                                currentFrag.idState,
                                currentFrag.birthDate,
                                currentFrag.idTypeCode
                            )
                        }
                        // Runs after the save above, so a screen that was edited but not continued
                        // ends with its personal details cleared to empty strings and nulls.
                        if (!currentFrag.isContinued) {
                            currentFrag.viewModel.setPersonalDetails("", "", null, null)
                        }
                    }

                    if (currentFrag is StartServiceFragment) {
                        currentFrag.onBackNavigation()
                    }

                    if (currentFrag is NewAddressFragment) {
                        if (mViewModel.newAddressEdited) {
                            currentFrag.saveAddress()
                        }
                        // The save runs first; then, unless the user was already prompted,
                        // resetAddress runs on the same fragment.
                        if (!addressPrompted) {
                            currentFrag.resetAddress()
                        }
                    }
                }

                // ActivityRunnable runs on the main thread 100 ms later. The handler is local and
                // never stored, so this post cannot be cancelled from here.
                val handler = Handler(Looper.getMainLooper())

                val runnable = ActivityRunnable(this)

                handler.postDelayed(runnable, 100L)
            }
        }
    }


    companion object {
        const val INITIAL_STATE: Int = 0
    }


    /**
     * Each Dialog*Click class keeps only the NavController and, on click, navigates to one fixed
     * destination id given as a raw integer, with no arguments.
     */
    class DialogOkClick(private val mNavController: NavController) : (View) -> Unit {
        override fun invoke(view: View) =
            mNavController.navigate(2131361912, null)
    }

    class DialogCloseClick(private val mNavController: NavController) : (View) -> Unit {
        override fun invoke(view: View) =
            mNavController.navigate(2131361881, null)
    }

    class DialogDismissClick(private val mNavController: NavController) : (View) -> Unit {
        override fun invoke(view: View) = mNavController.navigate(2131361901, null)
    }

    class DialogRetryClick(private val mNavController: NavController) : (View) -> Unit {
        override fun invoke(view: View) = mNavController.navigate(2131361903, null)
    }

    class DialogCancelClick(private val mNavController: NavController) : (View) -> Unit {
        override fun invoke(view: View) = mNavController.navigate(2131361902, null)
    }

    class DialogConfirmClick(private val mNavController: NavController) : (View) -> Unit {
        override fun invoke(view: View) = mNavController.navigate(2131361917, null)
    }

    /**
     * Clears newAddress, then prefills mailingAddress from the current service location before
     * opening the mail-address screen.
     */
    class AddressLookupClick(private val mActivity: MoveServiceActivity, private val mNavController: NavController) : (View) -> Unit {
        override fun invoke(view: View) {
            mActivity.mViewModel.newAddress = CustomerInfo()

            val mServiceViewModel: MoveServiceViewModel = mActivity.mViewModel
            val serviceLocation = mActivity.mViewModel.serviceLocation()
            val locationAddress = serviceLocation?.address

            mServiceViewModel.mailingAddress = when {
                serviceLocation != null && locationAddress != null -> CustomerInfo().apply {
                    addressGeneral = locationAddress.addressGeneral
                    // Takes only the first address line; an empty list gives "".
                    addressLine = locationAddress.addressLine.firstOrNull() ?: ""
                    val cityStateZip = locationAddress.cityStateZip
                    city = cityStateZip.city
                    zipCode = cityStateZip.code
                    // An unknown stateOrProvince makes valueOf throw, which is caught as null, and
                    // the elvis operator then sets MD. For example, a code that is not an
                    // AddressType constant ends as MD, never null.
                    state = try {
                        CustomerInfo.AddressType.valueOf(locationAddress.cityStateZip.stateOrProvince)
                    } catch (mIllegalArgumentException: IllegalArgumentException) {
                        null
                    } ?: CustomerInfo.AddressType.MD
                }
                else -> CustomerInfo()
            }

            // Navigates only after mailingAddress is set, so the mail-address screen opens with
            // the prefilled values.
            mNavController.navigate(R.id.action_dob_address_to_mail_address, null)
        }
    }

    /**
     * Handles the summary screen's submit; it does nothing unless the primary fragment is a
     * MoveSummaryFragment.
     */
    class SummarySubmitClick(private val mActivity: MoveServiceActivity) : (View) -> Unit {
        override fun invoke(view: View) {
            val z = mActivity.navHostFragment.childFragmentManager.primaryNavigationFragment

            if (z != null && z is MoveSummaryFragment) {
                val moveSummaryFragment: MoveSummaryFragment = z

                // Account details are reloaded only when neither the mail address nor the primary
                // address is confirmed. If either is confirmed, onAddressConfirmed runs at once
                // and no loader is shown here.
                if (!moveSummaryFragment.sharedViewModel.mLatestMailAddressConfirmed &&
                    !moveSummaryFragment.sharedViewModel.mLatestPrimaryAddressConfirmed
                ) {
                    moveSummaryFragment.fullScreenLoader?.show()

                    if (!moveSummaryFragment.sharedViewModel.useLocalData) {
                        val mViewModel2 = moveSummaryFragment.presenter
                        // RefreshCallback and SummaryResultCallback are import aliases of the same
                        // type, so both branches pass an equivalent callback with code 2 to the
                        // same AccountTypeListener type.
                        val refreshCallback2 = RefreshCallback(moveSummaryFragment, 2)
                        val c = mViewModel2.accountService
                        // The integer 32 is passed through as is. The listener is cast unchecked
                        // to ResponseCallback<AccountDetails> to fit loadAccountDetails.
                        c.loadAccountDetails(c.currentAccount(), 32, AccountLoadCallback(mViewModel2, refreshCallback2) as ResponseCallback<AccountDetails>)
                    } else {
                        val mViewModel = moveSummaryFragment.presenter

                        val refreshCallback = SummaryResultCallback(moveSummaryFragment, 2)

                        // Missing phone, account number or SSN are sent as empty strings, not
                        // null.
                        val s = mViewModel.moveServiceViewModel.localPhone ?: ""
                        val k = mViewModel.moveServiceViewModel.accountNumber() ?: ""
                        val f = mViewModel.moveServiceViewModel.localSsn ?: ""

                        val accountTypeListener = AccountTypeListener(mViewModel, refreshCallback)
                        mViewModel.accountService.fetchUnauthAccountDetails(s, k, f, accountTypeListener as ResponseCallback<AccountDetails>)
                    }
                } else {
                    moveSummaryFragment.onAddressConfirmed()
                }
            }
        }
    }

    class PopBackStackClick(private val mActivity: MoveServiceActivity) : (View) -> Unit {
        override fun invoke(view: View) {
            mActivity.navController.popBackStack()
        }
    }

    /**
     * Handles the review-and-submit button: builds and submits ISUM details when the account is
     * eligible, otherwise uses the shared view model's submit.
     */
    class ReviewSubmitClick(private val mActivity: MoveServiceActivity) : (View) -> Unit {

        override fun invoke(view: View) {
            val z = mActivity.navHostFragment.childFragmentManager.primaryNavigationFragment
            if (z != null && z is MoveReviewSubmitFragment) {

                val mVar = z
                // The loader is shown before the branch, so both submission paths start with it
                // visible.
                mVar.mFullScreenLoader.show()

                // Only an explicit true qualifies; null account details or a null flag take the
                // else branch.
                if (mVar.viewModel.moveServiceViewModel.accountDetails()?.isumEligible == true) {
                    val viewModel = mVar.viewModel
                    val dispatcher = ResultDispatcher(2, mVar)

                    val createStartStopAccountRequest = viewModel.moveServiceViewModel

                    val accountNumber = createStartStopAccountRequest.accountNumber() ?: ""

                    val usDateFormatter = DateFormats.usDate
                    val startDate = usDateFormatter.format(viewModel.startDate())
                    val stopDate = usDateFormatter.format(viewModel.stopDate())

                    val serviceAccountNumber = createStartStopAccountRequest.accountNumber() ?: ""
                    val customerId = createStartStopAccountRequest.customerId
                    val premiseId = createStartStopAccountRequest.premiseId
                    val newAddress = createStartStopAccountRequest.newAddress
                    val repository = viewModel.repository
                    // Falls back to PROD_ENVIRONMENT's code when there is no current account.
                    val brandCode = (repository.currentAccount()?.provider ?: Environments.PROD_ENVIRONMENT).code

                    // The start-service address comes from newAddress; streetName uses
                    // addressGeneral when set and addressLine otherwise.
                    val address = ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress(
                        streetName = newAddress.addressGeneral ?: newAddress.addressLine,
                        apartmentUnitNo = newAddress.addressLine2,
                        city = newAddress.city ?: "",
                        state = newAddress.state?.name,
                        country = "United States of America",
                        zipCode = createStartStopAccountRequest.newAddress.zipCode,
                        accountNumber = serviceAccountNumber,
                        customerID = customerId,
                        premiseID = premiseId,
                        premiseOrganization = brandCode,
                    )

                    val mailAccountNumber = createStartStopAccountRequest.accountNumber() ?: ""
                    val mailPremiseId = createStartStopAccountRequest.serviceLocation()?.premiseId ?: ""
                    val mailingAddress = createStartStopAccountRequest.mailingAddress

                    // The stop-service address comes from mailingAddress and the service
                    // location's premiseId, which is "" when there is no location.
                    val address1 = ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress(
                        streetName = mailingAddress.addressLine,
                        city = mailingAddress.city,
                        state = mailingAddress.state?.name,
                        country = "United States of America",
                        zipCode = createStartStopAccountRequest.mailingAddress.zipCode,
                        accountNumber = mailAccountNumber,
                        premiseID = mailPremiseId,
                    )

                    val verification = createStartStopAccountRequest.verification
                    val verifiedCustomer = verification?.startStopMoveDetails?.primaryCustInformation
                    val billingCity = verifiedCustomer?.billingAddress?.city
                    val billingStateCode = verifiedCustomer?.state
                    // A null or unknown state code makes valueOf throw, which is caught, so
                    // billingState ends as null and the request sends a null state name.
                    val billingState = try {
                        CustomerInfo.AddressType.valueOf(billingStateCode ?: "")
                    } catch (mIllegalArgumentException: IllegalArgumentException) {
                        null
                    }
                    val billingZipCode = verifiedCustomer?.billingAddress?.zipCode

                    // billingAddress() is called four times, once for each field.
                    val billingAddress = ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress(
                        createStartStopAccountRequest.billingAddress().addressLine,
                        createStartStopAccountRequest.billingAddress().apartmentUnitNo,
                        createStartStopAccountRequest.billingAddress().city,
                        createStartStopAccountRequest.billingAddress().zipCode
                    )

                    val customerInformation =
                        ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation(
                            verifiedCustomer?.firstName,
                            verifiedCustomer?.lastName,
                            verifiedCustomer?.address,
                            billingCity,
                            billingState?.name,
                            billingZipCode,
                            createStartStopAccountRequest.customerEmail,
                            verifiedCustomer?.contactPhoneNo,
                            billingAddress = billingAddress
                        )

                    // A code that matches no IdType gives an empty label.
                    val idType = MoveIdVerificationFragment.IdType.values()
                        .firstOrNull { it.code == createStartStopAccountRequest.idTypeCode }
                    val idTypeLabel = idType?.label ?: ""
                    val birthDate = createStartStopAccountRequest.birthDate?.let { DateFormats.usDate.format(it) } ?: ""

                    val customerInfo = ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo(
                        createStartStopAccountRequest.idNumber,
                        birthDate,
                        idTypeLabel,
                        createStartStopAccountRequest.idState
                    )

                    // Every service point in verification's serviceLists is marked as selected for
                    // stop; a null verification or list gives empty lists.
                    val details = ISUMDetailsEntity.StartStopMoveDetails(
                        accountNumber,
                        customerID = customerId,
                        emailAddress = createStartStopAccountRequest.customerEmail,
                        customerInfo = customerInfo,
                        primaryCustInformation = customerInformation,
                        startServiceDate = startDate,
                        stopServiceDate = stopDate,
                        startServiceAddress = address,
                        stopServiceAddress = address1,
                        selectedStopServicePoints = createStartStopAccountRequest.verification?.serviceLists
                            ?.map { it.servicePointID } ?: emptyList(),
                        serviceLists = createStartStopAccountRequest.verification?.serviceLists
                            ?: emptyList(),
                    )

                    // The result goes to ResultDispatcher with code 2 on the review fragment.
                    repository.submitIsumDetails(
                        ISUMDetailsEntity(details, true),
                        dispatcher
                    )
                } else {
                    // A submit event chosen by useLocalData is logged, then the shared view model
                    // submits, with the result going to SubmitResultCallback with code 1.
                    if (mVar.sharedViewModel.useLocalData) {
                        Analytics.logEvent(AuthenticatedMoveEvents, AuthenticatedMoveEvents.Action.submit)
                    } else {
                        Analytics.logEvent(UnauthenticatedMoveEvents, UnauthenticatedMoveEvents.Action.submit)
                    }
                    mVar.sharedViewModel.submit(SubmitResultCallback(1, mVar))
                }
            }
        }
    }


    /**
     * Handles the terminate-agreement submit: shows the loader, logs submit, then submits with
     * AgreementTerminateCallback; other fragment types are ignored.
     */
    class AgreementTerminateSubmitClick(private val mActivity: MoveServiceActivity) : (View) -> Unit {

        override fun invoke(view: View) {
            // let runs on the nullable fragment too, so the null check inside does the guarding.
            mActivity.navHostFragment.childFragmentManager.primaryNavigationFragment.let { currentFragment ->
                if (currentFragment != null && currentFragment is MoveAgreementTerminateFragment) {
                    currentFragment.fullScreenLoader.show()

                    if (currentFragment.sharedViewModel.useLocalData) {
                        Analytics.logEvent(AuthenticatedMoveEvents, AuthenticatedMoveEvents.Action.submit)
                    } else {
                        Analytics.logEvent(UnauthenticatedMoveEvents, UnauthenticatedMoveEvents.Action.submit)
                    }

                    currentFragment.sharedViewModel.submit(
                        AgreementTerminateCallback(currentFragment)
                    )
                }
            }
        }
    }

    class AgreementUpdateSubmitClick(private val mActivity: MoveServiceActivity) : (View) -> Unit {
        override fun invoke(view: View) {
            val currentFragment = mActivity.navHostFragment.childFragmentManager.primaryNavigationFragment

            if (currentFragment != null && currentFragment is MoveAgreementUpdateFragment) {
                currentFragment.fullScreenLoader.show()

                // When the agreement is invalid, the loader is dismissed at once and the screen
                // navigates to a fixed destination id instead of submitting.
                if (currentFragment.presenter.isAgreementValid) {
                    if (currentFragment.sharedViewModel.useLocalData) {
                        Analytics.logEvent(AuthenticatedMoveEvents, AuthenticatedMoveEvents.Action.submit)
                    } else {
                        Analytics.logEvent(UnauthenticatedMoveEvents, UnauthenticatedMoveEvents.Action.submit)
                    }

                    currentFragment.sharedViewModel.submit(
                        AgreementUpdateCallback(currentFragment)
                    )
                } else {
                    currentFragment.fullScreenLoader.dismiss()
                    currentFragment.findNavController().navigate(2131361932, null)
                }
            }
        }
    }

    /**
     * Logs an API error event chosen by useLocalData, then shows a blocking error dialog.
     */
    fun showApiErrorDialog() {
        if (!mViewModel.useLocalData) {
            Analytics.logEvent(AuthenticatedMoveEvents, AuthenticatedMoveEvents.ErrorType.api_error)
        } else {
            Analytics.logEvent(UnauthenticatedMoveEvents, UnauthenticatedMoveEvents.ErrorType.api_error)
        }

        val foo = AlertDialog.Builder(this)
        foo.setTitle(getString(
            R.string.error_dialog_title))
        foo.setMessage(getString(
            R.string.api_error_msg))
        // The OK label is lowercased. Because the dialog cannot be cancelled, this button is the
        // only way to close it, and it goes through FinishWithResultDialogListener.
        foo.setPositiveButton(getString(R.string.ok).lowercase(), FinishWithResultDialogListener(this))
        foo.setCancelable(false)
        foo.show()
    }
}
