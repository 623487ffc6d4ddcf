/*
 * Runs a payment screen backed by a PaymentState2 view model. createViewModel builds that state
 * from the current account, picks a flow state from the balance, and sets the starting amount and
 * date. onCreate binds the layout, attaches click listeners, and registers a property callback.
 * Whenever BR.title is notified, that callback re-checks email and phone and enables or disables
 * the submit button. Wallet choice runs through WalletSheet, the save-to-wallet
 * OptionsSheetFragment and IFrameActivity, and their results come back through onActivityResult
 * keyed by request codes 812, 814, 815 and 816. The activity finishes with a "paymentResult" extra
 * naming the outcome.
 */
package com.draratix.mobile.ui.billing.payment

import accessibility.announceAccessibilityEvent
import app.binding.AnalyticsKeys
import app.binding.AnalyticsNames
import app.binding.AnalyticsScreen
import app.binding.LimitedPhoneFormatWatcher
import app.binding.RemoteConfig
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.databinding.DataBindingUtil
import bindings.NewPaymentActivityBinding
import app.config.service.Brand
import app.listeners.RetryAction
import com.draratix.mobile.BR
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import com.draratix.mobile.ui.billing.wallet.IFrameActivity
import com.draratix.mobile.ui.common.control.AnimatedImageView
import app.base.Environments
import app.account.BaseActivity
import app.util.CalendarFactory
import dialog.LoadingDialog
import events.EventLogger
import app.billing.flow.PaymentEditClickListener
import app.billing.flow.PaymentSubmitClickListener
import app.billing.flow.StopServiceClickListener
import app.billing3.PaymentCard
import app.billing3.PaymentExtras
import app.billing3.PaymentType
import app.billing3.Transaction
import app.tordalor.OptionsSheetFragment
import app.payment.ActionClickListener
import app.payment.ListResultCallback
import app.payment.NicknameClickListener
import payment.PaymentActivityObserver
import payment.PaymentFieldClickListener
import app.payment.PaymentNavClickListener
import app.payment.PaymentRetryClickListener
import app.payment.PaymentState2
import app.payment.TermsClickListener
import tracking.ScreenTracker
import analytics.Analytics
import validation.PhoneValidation
import wallet.SurchargeWarningSheet
import wallet.WalletSheet
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.max

/**
 * The listener interfaces are implemented by the activity itself; the overrides below are those
 * callbacks.
 */
class NewPaymentActivity : BaseActivity<PaymentState2>(), WalletSheet.Listener,
    SurchargeWarningSheet.Listener,
    OptionsSheetFragment.Callback {
    /**
     * Set true by onSubmitStarted and false by onSubmitCancelled; no other member of this class
     * reads it.
     */
    var isSubmitting = false
    /**
     * This view and the anchor below are taken from the binding in onCreate, so both are null
     * before then.
     */
    var paymentCompleteReveal: FrameLayout? = null
    var paymentRevealAnchor: ImageView? = null
    /**
     * Option 0 selects the given card, 1 starts adding a bank account and 2 starts adding a card.
     * Option 0 with a null card does nothing, and any other number is ignored.
     */
    override fun onWalletOptionSelected(
        option: Int,
        card: PaymentCard?,
    ) {
        when (option) {
            2 -> showSaveWalletSheet(false)
            1 -> showSaveWalletSheet(true)
            0 -> {
                if (card != null) {
                    // The surcharge warning needs three things: the remote flag, card subType 14
                    // and an account with hasSurcharge. The warning does not block selection,
                    // because selectWallet runs whether or not it was shown.
                    if (RemoteConfig.isPaymentusSurchargeEnabled2() && card.subType == 14 &&
                        viewModel?.accountDetails?.hasSurcharge == true
                    ) {
                        showSurchargeWarning()
                    }
                    viewModel?.selectWallet(card)
                }
            }
        }
    }

    override fun onSubmitStarted() {
        isSubmitting = true
    }

    /**
     * isBankPayment is stored here because onOptionSelected runs later, after the user answers
     * this sheet. It reads the flag to choose the payment type and the request code (815 or 816).
     * The same flag picks the sheet title and the logged event.
     */
    private fun showSaveWalletSheet(isCheckingAccount: Boolean) {
        isBankPayment = isCheckingAccount
        // 817 saves the new payment method to the wallet, 818 does not
        val collection = ArrayList<OptionsSheetFragment.OptionSheetItem>()
        collection.add(
            OptionsSheetFragment.OptionSheetItem(
                817,
                getString(R.string.save_wallet_yes),
                -1,
            ),
        )
        collection.add(
            OptionsSheetFragment.OptionSheetItem(
                818,
                getString(R.string.save_wallet_no),
                -1,
            ),
        )
        val args = Bundle()
        args.putString(
            "KEY_TITLE",
            getString(if (isBankPayment) R.string.save_wallet_message_bank else R.string.save_wallet_message),
        )
        args.putParcelableArrayList("KEY_LIST", collection)
        val sheet = OptionsSheetFragment()
        sheet.arguments = args
        sheet.show(supportFragmentManager, "save_wallet_sheet")
        if (isBankPayment) {
            EventLogger.logEvent("AddBankNewWallet")
        } else {
            EventLogger.logEvent("AddCardNewWallet")
        }
    }

    @JvmField
    var loadingDialog: LoadingDialog? = null
    /**
     * Clears the selected wallet and reopens the wallet sheet, so a cancelled submit leaves the
     * user choosing a payment method again.
     */
    override fun onSubmitCancelled() {
        isSubmitting = false
        viewModel?.selectWallet(null)
        showWalletSheet()
    }

    override fun onCancelled() {
    }

    /**
     * Builds a fresh state on every call. hasBillingHistoryItem is read from the intent here,
     * first, because onCreate later relies on it to load the history item and pick the title.
     */
    override fun createViewModel(): PaymentState2? {
        hasBillingHistoryItem = intent.hasExtra("argBillingHistoryItem")
        fromBillingHistory = hasBillingHistoryItem
        val moveServiceApi = DraratixMobileApplication.serviceFactory.moveServiceApi
        val stringResolver = DraratixMobileApplication.serviceFactory.stringResolver
        val accountInfo = DraratixMobileApplication.serviceFactory.accountInfo
        val preferenceApi = DraratixMobileApplication.serviceFactory.preferenceApi
        val accountApi = DraratixMobileApplication.serviceFactory.accountApi
        val state = PaymentState2()
        state.wallets = ArrayList()
        state.isSubmitting = false
        state.isProcessing = false
        state.isValid = true
        state.fetchingWallets = false
        state.flowState = PaymentState2.PaymentFlowState.NONE
        state.moveServiceApi = moveServiceApi
        state.stringResolver = stringResolver
        state.accountInfo = accountInfo
        state.preferenceApi = preferenceApi
        state.accountApi = accountApi
        state.errors = ArrayList()
        // The !! throws a NullPointerException if there is no current account. Every amount and
        // flag read below comes from these accountDetails.
        state.accountDetails = moveServiceApi.getCurrentAccount()!!.utility
        state.canSkipWallet = false
        state.notifyFieldChanged(BR.city)
        state.notifyFieldChanged(BR.enabled)
        state.notifyFieldChanged(BR.title)
        // The transaction carries the account number and customer token. Its amount and date are
        // filled in further down, depending on the flow state.
        val transaction = Transaction()
        state.transaction = transaction
        transaction.accountNumber = state.accountDetails.accountNumber
        transaction.customerToken = accountApi.getToken()
        state.extras = PaymentExtras()
        state.balance = state.accountDetails.balance

        // Determine flow state based on other amounts
        val balance = state.accountDetails.balance
        // Flow states are tested in priority order: restore service, avoid shutoff, catch up on
        // agreement, past due. Each needs its amount above zero and different from currentAmount,
        // and restore also needs autopay. Example: current 120, restore 0, shutoff 80 gives
        // AVOID_SHUTOFF. If none match, the state stays NONE.
        var isPayingDifferentAmount = false
        val currentAmount = balance.currentAmount
        if (!state.isScheduled) {
            val restoreAmount = balance.restoreAmount
            val autoPay = state.accountDetails.isAutoPay
            if (restoreAmount > 0 && autoPay && restoreAmount != currentAmount) {
                state.flowState = PaymentState2.PaymentFlowState.RESTORE_SERVICE
            } else if (balance.shutoffAmount > 0 && balance.shutoffAmount != currentAmount) {
                state.flowState = PaymentState2.PaymentFlowState.AVOID_SHUTOFF
            } else if (balance.agreementAmount > 0 && balance.agreementAmount != currentAmount) {
                state.flowState = PaymentState2.PaymentFlowState.CATCH_UP_ON_AGREEMENT
            } else if (balance.pastDueAmount > 0 && balance.pastDueAmount != currentAmount) {
                state.flowState = PaymentState2.PaymentFlowState.PAST_DUE
            }

            // Determine if we're paying a different amount
            if (state.flowState != PaymentState2.PaymentFlowState.NONE && state.isAboveThreshold(currentAmount)) {
                // PAST_DUE counts as a different amount as soon as pastDue passes the threshold.
                // The other three states also need their own amount to differ from pastDue, and
                // pastDue to differ from current. Example: AVOID_SHUTOFF with shutoff 80, pastDue
                // 50 and current 120 meets both inequalities.
                val balance2 = state.accountDetails.balance
                val pastDueAmount = balance2.pastDueAmount
                if (pastDueAmount > 0 && state.isAboveThreshold(pastDueAmount)) {
                    when (state.flowState) {
                        PaymentState2.PaymentFlowState.PAST_DUE -> {
                            isPayingDifferentAmount = true
                        }
                        PaymentState2.PaymentFlowState.CATCH_UP_ON_AGREEMENT -> {
                            if (balance2.agreementAmount != balance2.pastDueAmount && balance2.pastDueAmount != balance2.currentAmount) {
                                isPayingDifferentAmount = true
                            }
                        }
                        PaymentState2.PaymentFlowState.AVOID_SHUTOFF -> {
                            if (balance2.shutoffAmount != balance2.pastDueAmount && balance2.pastDueAmount != balance2.currentAmount) {
                                isPayingDifferentAmount = true
                            }
                        }
                        PaymentState2.PaymentFlowState.RESTORE_SERVICE -> {
                            if (balance2.restoreAmount != balance2.pastDueAmount && balance2.pastDueAmount != balance2.currentAmount) {
                                isPayingDifferentAmount = true
                            }
                        }
                        else -> {}
                    }
                }
                // Fallback for restore, shutoff and agreement flows that did not match above. If
                // that flow's own amount passes isAboveThreshold, the payment is still treated as
                // a different amount.
                if (!isPayingDifferentAmount && (
                        state.flowState == PaymentState2.PaymentFlowState.CATCH_UP_ON_AGREEMENT ||
                            state.flowState == PaymentState2.PaymentFlowState.AVOID_SHUTOFF ||
                            state.flowState == PaymentState2.PaymentFlowState.RESTORE_SERVICE
                        )
                ) {
                    var billContainsAmount = false
                    when (state.flowState) {
                        PaymentState2.PaymentFlowState.RESTORE_SERVICE -> billContainsAmount = state.isAboveThreshold(balance2.restoreAmount)
                        PaymentState2.PaymentFlowState.AVOID_SHUTOFF -> billContainsAmount = state.isAboveThreshold(balance2.shutoffAmount)
                        PaymentState2.PaymentFlowState.CATCH_UP_ON_AGREEMENT -> billContainsAmount = state.isAboveThreshold(balance2.agreementAmount)
                        else -> {}
                    }
                    if (billContainsAmount) {
                        isPayingDifferentAmount = true
                    }
                }
            }
        }
        // paymentAmount is assigned only in the else branch. In the different-amount branch,
        // formattedAmount starts as zero in US currency format ("$0.00") and the transaction
        // amount is left unset here.
        val paymentAmount: Double
        if (isPayingDifferentAmount) {
            val zero: Long = 0
            state.formattedAmount = NumberFormat.getCurrencyInstance(Locale.US).format(zero)
            state.setPaymentAmount(state.amountDue)
            state.notifyFieldChanged(BR.paymentAmount)
            state.notifyFieldChanged(BR.title)
        } else {
            paymentAmount = state.accountDetails.balance.currentAmount
            state.setPaymentAmount(state.amountDue)
            state.setScheduledAmount(state.amountDue)
            // Negative balances are clamped, so a currentAmount of -15.0 (a credit) gives a
            // transaction amount of 0.0.
            transaction.amount = max(paymentAmount, 0.0)
        }
        // When the state is not scheduled, the scheduled date and transaction.date both take the
        // time returned by CalendarFactory.create().
        if (!state.isScheduled) {
            val scheduledDate = CalendarFactory.create()
            if (state.isScheduled) {
                scheduledDate.add(Calendar.DATE, 1)
            }
            state.scheduledDate = scheduledDate.time
            transaction.date = state.scheduledDate
        }
        return state
    }

    /**
     * Defaults to true. Only showSaveWalletSheet changes it, and onOptionSelected reads it.
     */
    private var isBankPayment = true
    /**
     * Opens the wallet sheet only when nothing is selected, so a wallet the user already chose is
     * not replaced.
     */
    override fun onWalletRequired() {
        if (viewModel?.selectedWallet == null) {
            showWalletSheet()
        }
    }

    /**
     * The callback instance is kept so onDestroy can remove the exact object that onCreate added.
     */
    private var listener: Observable.OnPropertyChangedCallback? = null
    private var hasBillingHistoryItem = false
    /**
     * Only showSurchargeDialog sets this. The surcharge path in onWalletOptionSelected calls
     * showSurchargeWarning directly and leaves it unchanged.
     */
    @JvmField
    var surchargeDialogShown = false
    @JvmField
    val dateListener = app.payment.DateSetListener(this)
    @JvmField
    var fromBillingHistory = false

    /**
     * Both this method and updateState forward to updatePaymentState and take the same codes: 1, 2
     * or 3.
     */
    fun setState(state: Int) = updatePaymentState(state)

    fun updateState(state: Int) = updatePaymentState(state)

    /**
     * BR.title is notified after the change because the callback registered in onCreate reacts
     * only to title notifications. isProcessing is one of the conditions that callback uses to
     * enable submit.
     */
    fun setProcessing(processing: Boolean) {
        viewModel?.isProcessing = processing
        viewModel?.notifyFieldChanged(BR.title)
    }

    /**
     * Going through the dispatcher runs any registered back callbacks, just as a system back press
     * would.
     */
    fun goBack() = onBackPressedDispatcher.onBackPressed()

    fun showSurchargeDialog() {
        surchargeDialogShown = true
        showSurchargeWarning()
    }

    companion object {
        const val FLAG_NONE = 0
    }
    /**
     * submitButton is the same view as binding.serviceName. The lateinit views below must be
     * assigned in onCreate before updatePaymentState runs, or they throw
     * UninitializedPropertyAccessException.
     */
    private var submitButton: Button? = null
    private lateinit var paymentLoading: AnimatedImageView
    lateinit var paymentCheck: AnimatedImageView
    /**
     * The storm theme is set before super.onCreate and setContentView, so views inflated from the
     * layout use that theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val isStormMode = intent.getBooleanExtra("isStormMode", false)
        if (isStormMode) {
            setTheme(R.style.Theme_E_Storm)
        }
        super.onCreate(savedInstanceState)
        val binding: NewPaymentActivityBinding = DataBindingUtil.setContentView(
            this,
            R.layout.new_payment_activity,
        )
        binding.viewModel = viewModel
        binding.logoImage.setOnClickListener(PaymentEditClickListener(this, 1))
        binding.policyNumberInput.setOnClickListener(PaymentNavClickListener(0, this))
        binding.displayLayout.setOnClickListener(PaymentRetryClickListener(0, this))
        binding.enabledBox.setOnClickListener(PaymentFieldClickListener(this))
        binding.addressInput.setOnClickListener(ActionClickListener(0, this))
        binding.positionText.setOnClickListener(NicknameClickListener(0, this))
        binding.termsCheckbox.setOnClickListener(TermsClickListener(0, this))
        binding.serviceName.setOnClickListener(PaymentSubmitClickListener(1, this))
        binding.serviceNumber.setOnClickListener(StopServiceClickListener(1, this))

        // Set up phone number formatting
        val watcher = LimitedPhoneFormatWatcher()
        binding.passwordInput.addTextChangedListener(watcher)
        binding.toolbar.setNavigationIcon(R.drawable.ic_duo_temp)
        // The loading dialog and the view references below are captured once so later methods can
        // use them without the binding.
        loadingDialog = LoadingDialog(this)
        submitButton = binding.serviceName
        paymentLoading = binding.paymentSubmitLoading
        paymentCheck = binding.paymentSubmitCheck
        paymentCompleteReveal = binding.paymentCompleteReveal
        paymentRevealAnchor = binding.paymentRevealAnchor
        // The content description is set after setupToolbar. If supportActionBar is still null,
        // the ?. skips the call.
        setupToolbar()
        supportActionBar?.setHomeActionContentDescription("Close")
        // Every BR.title notification rebuilds the email and phone errors and then decides
        // submit.isEnabled. Code that changes a field relevant to submit therefore notifies title
        // to refresh the button.
        listener =
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable, fieldId: Int) {
                    if (fieldId == BR.title) {
                        val button = submitButton
                        if (button != null) {
                            val state2 = viewModel!!
                            // An empty email is allowed and clears any email error.
                            if (TextUtils.isEmpty(state2.email)) {
                                state2.emailError = null
                                state2.errors.add(state2.emailError)
                                state2.notifyFieldChanged(BR.showDetails)
                                state2.notifyFieldChanged(BR.visibleEmailError)
                            } else {
                                // Test if email is valid
                                state2.emailError =
                                    if ((
                                            TextUtils.isEmpty(state2.email) || !PhoneValidation.PATTERN.matcher(
                                                state2.email,
                                            ).matches()
                                        ) || state2.email!!.length > 255
                                    ) {
                                        state2.stringResolver.resolve(R.string.ivw_error_email)
                                    } else {
                                        null
                                    }
                                state2.errors.add(state2.emailError)
                                state2.notifyFieldChanged(BR.showDetails)
                                state2.notifyFieldChanged(BR.visibleEmailError)
                            }
                            // stripSeparators removes formatting, so "(312) 555-01" becomes
                            // "31255501". That is 8 characters, fewer than 10, so it gets the
                            // error. An empty phone clears the error instead.
                            if (!TextUtils.isEmpty(state2.phone) && PhoneNumberUtils
                                    .stripSeparators(state2.phone).length < 10
                            ) {
                                // Only validate a phone number that has been entered
                                state2.phoneError =
                                    state2.stringResolver.resolve(R.string.error_invalid_phone_number)
                                state2.errors.add(state2.phoneError)
                                state2.notifyFieldChanged(BR.showDetails)
                                state2.notifyFieldChanged(BR.visibleServiceAddressError)
                            } else {
                                state2.phoneError = null
                                state2.errors.add(state2.phoneError)
                                state2.notifyFieldChanged(BR.showDetails)
                                state2.notifyFieldChanged(BR.visibleServiceAddressError)
                            }
                            state2.validateInputs()
                            state2.refreshSubmitState()
                            // Submit is enabled only for a valid form; a scheduled payment must also have changed
                            var enabled = false
                            // Submit stays disabled unless all of these hold: a wallet is selected
                            // and not expired, there are no amount, email, phone or date errors,
                            // and the wallet is either not required or skippable.
                            val selected = state2.selectedWallet
                            if (selected != null && !selected.isExpired && state2.amountError == null &&
                                (!state2.isWalletRequired() || state2.canSkipWallet) &&
                                state2.emailError == null && state2.phoneError == null && state2.dateError == null
                            ) {
                                // Brands COMED and PECO, or a skippable wallet, pass regardless of
                                // amount. Any other brand needs paymentAmount above 0.0; with 0.0
                                // the button stays disabled.
                                val brand = Environments.brand
                                if (brand == Brand.COMED || brand == Brand.PECO || state2.canSkipWallet ||
                                    !(state2.paymentAmount <= 0.0)
                                ) {
                                    // A scheduled payment enables submit only if something
                                    // changed: a different wallet, a different amount, or a date
                                    // on a different calendar day. Amounts are compared as Float.
                                    // If the wallet and amount match and transaction.date is null,
                                    // submit stays disabled.
                                    if (state2.isScheduled) {
                                        val originalAmount = state2.originalPayment.amount.toFloat()
                                        if (state2.originalWallet.walletId == selected.walletId) {
                                            val transaction = state2.transaction
                                            if (originalAmount == transaction.amount.toFloat()) {
                                                if (transaction.date != null) {
                                                    val original = Calendar.getInstance()
                                                    original.time = state2.originalPayment.date
                                                    val updated = Calendar.getInstance()
                                                    updated.time = transaction.date
                                                    // Example: an original date in March moved one day
                                                    // later changes DAY_OF_YEAR, which enables submit.
                                                    // The same day at a different time does not.
                                                    if (original.get(Calendar.YEAR) != updated.get(Calendar.YEAR) ||
                                                        original.get(Calendar.MONTH) != updated.get(Calendar.MONTH) ||
                                                        original.get(Calendar.DAY_OF_YEAR) != updated.get(Calendar.DAY_OF_YEAR)
                                                    ) {
                                                        enabled = true
                                                    }
                                                }
                                            } else {
                                                enabled = true
                                            }
                                        } else {
                                            enabled = true
                                        }
                                    } else if (!state2.fetchingWallets && !state2.isProcessing &&
                                        state2.termsAccepted && state2.isValid
                                    ) {
                                        enabled = true
                                    }
                                }
                            }
                            button.isEnabled = enabled
                        }
                    }
                }
            }
        viewModel?.addObserver(listener)
        if (hasBillingHistoryItem) {
            // Modify an existing payment
            viewModel?.setHistoryItem(
                intent.getParcelableExtra("argBillingHistoryItem"),
            )
        } else {
            // make a payment from scratch
            Analytics.trackStart(AnalyticsKeys.makePaymentStart)
        }
        // fetchingWallets is reset just before the check below, so the fetch is not skipped when
        // wallets are empty. Notifying title re-runs the submit check.
        viewModel?.fetchingWallets = false
        viewModel?.notifyFieldChanged(BR.column)
        viewModel?.notifyFieldChanged(BR.title)
        viewModel?.let { state2 ->
            val callback = RetryAction(1, this)
            // A fetch starts only when wallets are null or empty. Setting fetchingWallets and
            // notifying title keeps unscheduled submit disabled until the fetch finishes. The
            // result is handled by ListResultCallback.
            if (state2.wallets == null || state2.wallets!!.size == 0) {
                if (!state2.fetchingWallets) {
                    state2.fetchingWallets = true
                    state2.notifyFieldChanged(BR.column)
                    state2.notifyFieldChanged(BR.title)
                    state2.accountInfo.fetchWallet(ListResultCallback(state2, callback))
                }
            }
        }
        // Uses the modify-payment title when the intent carried a billing history item, and the
        // make-payment title otherwise.
        title =
            if (hasBillingHistoryItem) getString(R.string.modify_payment_title) else getString(R.string.make_payment_title)
    }

    // 1: payment in progress, 2: payment incomplete, 3: payment complete
    fun updatePaymentState(state: Int) {
        // Each case first announces an accessibility message and then swaps visibility between the
        // submit button, the spinner and the check. Codes other than 1, 2 and 3 do nothing.
        when (state) {
            1 -> {
                announceAccessibilityEvent(applicationContext, NewPaymentActivity::class.java, getString(R.string.payment_confirmation))
                if (submitButton != null) {
                    // INVISIBLE, unlike GONE, keeps the button's layout space while the spinner is
                    // shown.
                    submitButton!!.visibility = View.INVISIBLE
                }
                paymentLoading.visibility = View.VISIBLE
                paymentCheck.visibility = View.GONE
            }
            3 -> {
                announceAccessibilityEvent(applicationContext, NewPaymentActivity::class.java, getString(R.string.payment_complete))
                if (submitButton != null) {
                    submitButton!!.visibility = View.INVISIBLE
                }
                paymentLoading.visibility = View.GONE
                paymentCheck.visibility = View.VISIBLE
                // The check animation starts only after the view is made visible.
                paymentCheck.startAnimation()
            }
            2 -> {
                announceAccessibilityEvent(applicationContext, NewPaymentActivity::class.java, getString(R.string.payment_incomplete))
                if (submitButton != null) {
                    submitButton!!.visibility = View.VISIBLE
                }
                paymentLoading.visibility = View.GONE
                paymentCheck.visibility = View.GONE
            }
        }
    }

    @JvmField
    val progressDialog =
        lazy {
            Dialog(this, android.R.style.Theme_Panel).apply {
                setCancelable(false)
            }
        }
    /**
     * Built when the activity object is created and holds a reference to this activity.
     */
    val activityObserver = PaymentActivityObserver(this)
    /**
     * Removing the callback stops the state from notifying this activity after it is destroyed.
     */
    public override fun onDestroy() {
        viewModel?.removeObserver(listener)
        super.onDestroy()
    }

    /**
     * The sheet gets a new list copied from the wallets, or an empty list if wallets is null, plus
     * the current selection. The flags byte is 1 for flagged accounts and 0 otherwise. The !!
     * throws if no view model exists.
     */
    fun showWalletSheet() {
        val state2 = viewModel
        val args = Bundle()
        args.putParcelableArrayList("KEY_LIST", ArrayList(state2?.wallets?.toList() ?: emptyList()))
        args.putParcelable("KEY_SELECTED_ITEM", state2?.selectedWallet)
        if (viewModel!!.accountDetails.isFlagged) {
            args.putByte("KEY_FLAGS", 1.toByte())
        }
        val list = args.getParcelableArrayList<PaymentCard>("KEY_LIST") ?: ArrayList()
        val currentItem = args.getParcelable<PaymentCard>("KEY_SELECTED_ITEM")
        val flags = args.getByte("KEY_FLAGS", 0.toByte())
        val sheet = WalletSheet(list, currentItem, flags)
        sheet.listener = null
        sheet.show(supportFragmentManager, "wallet_sheet")
        Analytics.track(AnalyticsNames.PAYMENT, AnalyticsNames.Action.switch_payment_method)
    }

    /**
     * Tracked with the same analytics action as opening the wallet sheet.
     */
    private fun showSurchargeWarning() {
        Bundle()
        val sheet = SurchargeWarningSheet()
        sheet.listener = null
        sheet.show(supportFragmentManager, "surcharge_warning_sheet")
        Analytics.track(AnalyticsNames.PAYMENT, AnalyticsNames.Action.switch_payment_method)
    }

    /**
     * Only the home button is tracked as a cancel. Handling of every item, home included, is left
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Analytics.track(AnalyticsNames.PAYMENT, AnalyticsNames.Action.cancel)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every resume, so returning from IFrameActivity records the screen again.
     */
    public override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen(this, AnalyticsScreen.PaymentView)
    }

    /**
     * The three request-code checks are independent ifs. 812 selects a wallet returned from a
     * picker, 815 and 816 handle a newly added wallet, and 814 finishes the screen.
     */
    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 812 && resultCode == RESULT_OK) {
            val selected: PaymentCard? = data?.getParcelableExtra("RESULT_WALLET_ITEM")
            viewModel?.selectWallet(selected)
        }
        // 815: new bank account, 816: new card
        if ((requestCode == 815 || requestCode == 816) && resultCode == RESULT_OK &&
            data != null && data.hasExtra("new_wallet_item")
        ) {
            val newWallet = data.getParcelableExtra<PaymentCard>("new_wallet_item")
            // A preferred or null wallet skips the event, the message and the list add, but
            // selectWallet below still runs with it. A flags value of 1 is logged and messaged as
            // a bank account, and anything else as a card.
            if (newWallet != null && !newWallet.isPreferred) {
                if (newWallet.flags == 1) {
                    EventLogger.logEventWithValue(
                        "EcheckAddNewWallet",
                        6,
                        if (newWallet.isDefault) "enabled" else "disabled",
                    )
                    showMessage(getString(R.string.autopay_enrolled_bank_detail))
                } else {
                    EventLogger.logEventWithValue(
                        "CardAddNewWallet",
                        6,
                        if (newWallet.isDefault) "enabled" else "disabled",
                    )
                    showMessage(getString(R.string.autopay_enrolled_card_detail))
                }
                viewModel?.wallets?.add(newWallet)
            }
            viewModel?.selectWallet(newWallet)
        }
        // An autopay enrollment result takes precedence. Otherwise the result is
        // "resultPaymentModified" for a billing-history edit and "resultPaymentMade" for a new
        // payment.
        if (requestCode == 814 && resultCode == RESULT_OK) {
            if (data?.getBooleanExtra("autopay_enrolled", false) == true) {
                finishWithResult("resultEnrollAutoPay")
            } else {
                if (hasBillingHistoryItem) {
                    finishWithResult("resultPaymentModified")
                } else {
                    finishWithResult("resultPaymentMade")
                }
            }
        }
    }

    /**
     * Finishes with RESULT_OK and the result string under "paymentResult" for the caller to read.
     */
    fun finishWithResult(result: String) {
        val intent = Intent().putExtra("paymentResult", result)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Answers the save-to-wallet sheet: only option 817 sets save_to_wallet to true. The request
     * code, 815 for bank and 816 for card, comes from isBankPayment and is matched again in
     * onActivityResult.
     */
    override fun onOptionSelected(option: Int) {
        val intent = Intent(this, IFrameActivity::class.java)
        val id = viewModel?.accountApi?.getToken()
        intent.putExtra("customer_id", id)
        intent.putExtra("save_to_wallet", option == 817)
        // True only when the wallet list exists and is empty. A missing view model or a null list
        // sends false.
        intent.putExtra(
            "empty_wallet",
            viewModel != null && viewModel!!.wallets != null && viewModel!!.wallets!!.size == 0,
        )
        // Storm mode is forwarded so the next screen can apply the same theme choice.
        intent.putExtra("isStormMode", getIntent().getBooleanExtra("isStormMode", false))
        val code: Int
        if (isBankPayment) {
            intent.putExtra("payment_type", PaymentType.TYPE_BANK.value)
            code = 815
        } else {
            intent.putExtra("payment_type", PaymentType.TYPE_CARD.value)
            code = 816
        }
        startActivityForResult(intent, code)
    }
}
