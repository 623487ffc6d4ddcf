/*
 * Runs registration as a numbered step machine held in BillingSessionState.step. Steps 0, 1, 2 and
 * 4 add a fragment to the content container, and step 3 launches RegistrationPKCEActivity for a
 * result. Child fragments report back through the listener interfaces this activity implements.
 * Each callback writes what it learned into the shared state and then calls advanceStep, which
 * raises the step and shows the next screen. The sticky toolbar button goes to the topmost
 * fragment, and back or home closes the whole activity.
 */
package com.draratix.mobile.ui.unauthenticated.registration

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.account.BaseActivity
import app.account.MathUtils
import app.billing3.Contract
import app.billing3.Session
import app.billing3.Statement
import app.registration.BillingSessionState
import app.registration.ForwardingResponseCallback
import app.registration.ScreenResultCallback as RegisterResponseHandler
import app.registration.RegistrationResultHandler
import app.registration.StickyCtaHandler
import analytics.Analytics
import app.ui.binding.ToolbarLayoutBinding
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R

class RegisterAccountActivity : BaseActivity<MathUtils>(),
    ValidateAccountFragment.InteractionListener,
    MultipleAccountFragment.MultipleAccountListener,
    ConfirmAccountFragment.ConfirmAccountListener,
    SecurityQuestionFragment.SecurityQuestionListener,
    LandingFragment.InteractionListener {
    lateinit var rootBinding: ToolbarLayoutBinding

    /**
     * Empty until onValidated stores the validated account number; step 2 passes it to
     * MultipleAccountFragment as IDENTIFIER.
     */
    var accountIdentifier = ""

    /**
     * Registered as a field initializer so registration happens before the activity starts, as
     * registerForActivityResult requires; step 3 launches it.
     */
    val validationLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            RegistrationResultHandler(this)
        )

    /**
     * isEligible is the inverse of session.isEnabled and decides step 2. For example, isEnabled
     * false gives isEligible true, so step 2 advances again at once to the web check at step 3.
     */
    override fun onValidated(account: Contract, validatedAccount: Session) {
        val state = viewModel as BillingSessionState
        state.isEligible = !validatedAccount.isEnabled
        state.profile.contract = account
        state.session = validatedAccount
        accountIdentifier = account.accountNumber
        advanceStep()
    }

    /**
     * Initial state: step 0, eligible, an empty Statement profile, and the account API as
     * listener, which onCreate uses to fetch settings.
     */
    override fun createViewModel(): MathUtils {
        val service = DraratixMobileApplication.Services.serviceFactory
        val accountApi = service.accountApi
        val state = BillingSessionState()
        state.profile = Statement()
        state.isEligible = true
        state.listener = accountApi
        state.step = INITIAL_STEP
        return state
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rootBinding = ToolbarLayoutBinding.inflate(layoutInflater)
        rootBinding.toolbar.setNavigationIcon(R.drawable.vector_close)
        setContentView(rootBinding.rootView)
        // Puts the step container inside the toolbar layout's content frame; replaceFragment and
        // onStickyCTAClick both use activity_register_account_content within it.
        layoutInflater.inflate(R.layout.activity_register_account_frame, rootBinding.contentFrame, true)
        this.setupToolbar()
        setToolbarAction(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.continue_button_caps), null)
        setStickyCtaEnabled(false)
        val model = viewModel as BillingSessionState
        model.listener.fetchSettings(ForwardingResponseCallback(RegisterResponseHandler(0, this)))
        setTitle("Register")
    }

    /**
     * A step outside 0 to 4 shows nothing. Step 2 may call advanceStep, which calls back in here
     * for step 3.
     */
    fun showCurrentStep() {
        val state = viewModel as BillingSessionState
        when (state.step) {
            INITIAL_STEP -> {
                val landing = LandingFragment()
                replaceFragment(this, landing, "Register")
                setToolbarAction(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.register_lets_get_going_button), null)
                setStickyCtaEnabled(true)
            }

            1 -> {
                val validation = ValidateAccountFragment()
                replaceFragment(this, validation, "Register")
                setToolbarAction(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.continue_button_caps), null)
            }

            // Three cases. If eligible, the step is skipped. An enabled session gets an account
            // picker. Otherwise the stored contract is shown for confirmation, for example after
            // onAccountFound cleared isEligible.
            2 -> if (state.isEligible) {
                advanceStep()
            } else if (state.session?.isEnabled == true) {
                setTitle("Select an Account")
                val validated = (viewModel as BillingSessionState).session
                val accountId = accountIdentifier
                val bundle = Bundle()
                bundle.putSerializable("VALIDATED_ACCOUNT", validated)
                bundle.putString("IDENTIFIER", accountId)
                val multiple = MultipleAccountFragment()
                multiple.arguments = bundle

                replaceFragment(this, multiple, "Multiple Account")
                setToolbarAction(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.continue_button), null)
            } else {
                setTitle("Register")
                val profileContract = (viewModel as BillingSessionState).profile.contract
                val extras = Bundle()
                extras.putSerializable("VALIDATIONDATA", profileContract)
                val confirm = ConfirmAccountFragment()
                confirm.arguments = extras
                replaceFragment(this, confirm, "Validate Account")
                setToolbarAction(
                    BaseActivity.ButtonStyle.PRIMARY,
                    getString(R.string.continue_button_caps),
                    null
                )
            }

            3 -> {
                setTitle("Register")
                // Passes the contract and session to the web identity check; the result returns
                // through validationLauncher's RegistrationResultHandler.
                val extra = Intent(this, RegistrationPKCEActivity::class.java)
                extra.putExtra("VALIDATION_DATA", (viewModel as BillingSessionState).profile.contract)
                extra.putExtra("VALIDATED_ACCOUNT", (viewModel as BillingSessionState).session)
                validationLauncher.launch(extra)
            }

            4 -> {
                setTitle("Register")
                val regData = (viewModel as BillingSessionState).profile
                val session = (viewModel as BillingSessionState).session
                // Reads the first entry of session.names, so names must not be empty here; the
                // comparison ignores case.
                val isCommercial = session.names[0].equals("Commercial", true)
                val bundle = Bundle()
                bundle.putSerializable("argRegistrationData", regData)
                bundle.putBoolean("isCommercial", isCommercial)
                val questions = SecurityQuestionFragment()
                questions.arguments = bundle
                replaceFragment(this, questions, "Security Questions")
                setToolbarAction(BaseActivity.ButtonStyle.PRIMARY, getString(R.string.register_verify_identity_title), null)
            }
        }
    }

    /**
     * The step is raised first because showCurrentStep draws from the new value.
     */
    fun advanceStep() {
        val state = viewModel as BillingSessionState
        state.step++
        Log.d("REGISTER", "STEP INCREMENTED: " + state.step)
        // notify bindings that the step changed
        state.notifyFieldChanged(221)
        showCurrentStep()
    }

    /**
     * Back finishes the activity rather than popping the fragment back stack, so step screens are
     * never undone one at a time.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * findFragmentById returns the most recently added fragment in the container. The press
     * reaches the current step if that fragment implements StickyCtaHandler and is dropped
     * otherwise.
     */
    override fun onStickyCTAClick(v: View) {
        val handler =
            this.supportFragmentManager.findFragmentById(R.id.activity_register_account_content) as? StickyCtaHandler
        handler?.onStickyCtaRequested()
    }

    override fun onContinue() {
        advanceStep()
    }

    /**
     * Logs two events and opens the confirmation screen with a null username extra. It then
     * finishes with result code 573, the same value as REQUEST_CODE.
     */
    override fun onQuestionsValid() {
        Analytics.track("RegisterAcctSecurityQuestions")
        Analytics.track("RegisterComplete")
        val intent = Intent(this, RegistrationConfirmationActivity::class.java)
        this.startActivity(intent.putExtra("username", null as String?))
        this.setResult(573)
        this.finish()
    }

    /**
     * Clearing isEligible makes step 2 show a screen instead of skipping.
     */
    override fun onAccountFound(account: Contract) {
        val state = viewModel as BillingSessionState
        state.isEligible = false
        state.profile.contract = account
        advanceStep()
    }

    /**
     * Writes the chosen account number into the contract's name field before moving on.
     */
    override fun onAccountChosen(validatedAccount: Session, selectedAccountNumber: String) {
        val state = viewModel as BillingSessionState
        state.session = validatedAccount
        state.profile.contract.name = selectedAccountNumber
        advanceStep()
    }

    /** Shows a registration status line to the user. */
    fun showStatusMessage(message: String) {
        showToast(message)
    }

    companion object {
        const val INITIAL_STEP = 0
        const val REQUEST_CODE = 573

        /**
         * Adds rather than replaces, so earlier step fragments stay beneath the new one. Each
         * transaction joins the back stack under the given tag, and the fragment itself is tagged
         * with its class name.
         */
        fun replaceFragment(
            activity: RegisterAccountActivity,
            fragment: Fragment,
            tag: String
        ) {
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.activity_register_account_content, fragment, fragment.javaClass.name)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.addToBackStack(tag)
            transaction.commit()
        }
    }
}
