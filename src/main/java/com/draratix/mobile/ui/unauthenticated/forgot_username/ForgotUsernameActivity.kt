/*
 * Runs a multi-step username recovery flow by swapping fragments in one container, while
 * AccountListState.selectedIndex records the current step. Hosted fragments report through the
 * listener interfaces this activity implements. Those callbacks store the lookup request and
 * username list in the state and then call showCurrentStep, which moves the index forward and
 * builds the next fragment with its arguments. onStickyCTAClick is the shared next button: it
 * looks up the fragment currently in the container and starts that step's repository call or
 * selection. showMessage ends the flow by returning a username as "resultUserName" with RESULT_OK,
 * while handleBackPress moves the index back as it pops the back stack, or cancels when nothing is
 * stacked.
 */
package com.draratix.mobile.ui.unauthenticated.forgot_username

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentTransaction
import app.account.BaseActivity
import app.account.BaseFragment
import app.account.MathUtils
import callbacks.LookupResponseHandler
import com.draratix.mobile.BR
import com.draratix.mobile.R
import app.binding.AnalyticsEvents
import app.binding.KeyboardUtils
import events.EventReporter
import K5.AccountListState
import K5.ChainedResponseHandler
import K5.AccountsResponseListener as ConfirmResponseHandler
import K5.LookupFormState
import K5.MaskedResultViewModel
import K5.ResponseDispatcher
import K5.ForgotUsernameState as SecurityQuestionState
import app.billing3.Contract as LookupRequest
import app.billing3.SessionInfo

class ForgotUsernameActivity : BaseActivity<MathUtils>(),
		ValidateAccountFragment.InteractionListener,
		ConfirmAccountFragment.ConfirmAccountListener,
MaskedResultFragment.MaskedResultListener,
		SecurityQuestionFragment.SecurityQuestionListener{

	override fun getViewModel(): MathUtils {
		return AccountListState()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_forgot_username)
		setupToolbar()

		// The first fragment is added only on a fresh start. After recreation the fragment manager
		// restores the container itself.
		savedInstanceState ?: with(supportFragmentManager) {
			beginTransaction()
					.replace(R.id.account_list_form_fragment, ValidateAccountFragment()).commit()
		}

		title = getString(R.string.forgot_username_title)
	}

	fun showCurrentStep() {

		(viewModel as AccountListState?)?.apply {
			// From step 0 the next step depends on loading. onSingleAccountFound sets loading, so
			// 0 goes to 1 (confirm). Otherwise 0 jumps to 2 (results). Any other step just
			// increments, so 2 goes to 3 (security question).
			selectedIndex = if (selectedIndex == 0 && !loading) 2 else selectedIndex + 1
			notifyFieldChanged(BR.selectedIndex)
		}

		var fragment: BaseFragment<*>? = null
		var label: String? = null

		// An index outside 1 to 3 leaves fragment null, so the container is not replaced.
		when ((viewModel as AccountListState?)?.selectedIndex) {
			1 -> {
				val request = (viewModel as AccountListState?)?.request
				fragment = ConfirmAccountFragment().apply {
					arguments = Bundle().apply {
						putSerializable("argValidationData", request)
					}
				}
				label = "Multi Account"
			}
			2 -> {
				val usernames = (viewModel as AccountListState?)?.items
				fragment = MaskedResultFragment().apply {
					arguments = Bundle().apply {
						// The list is copied into an ArrayList so it can be stored as a
						// Serializable argument.
						putSerializable("argMaskedUsernames",
								ArrayList<SessionInfo>(usernames))
					}
				}
				label = "Results"
			}
			3 -> {
				val request = (viewModel as AccountListState?)?.request
				// Here selectedIndex is the activity's own field set by onAccountSelected, not the
				// state's step index. It picks the chosen entry out of items.
				val selectedUsername = (viewModel as AccountListState?)?.items?.get(selectedIndex)
				fragment = SecurityQuestionFragment().apply {
					arguments = Bundle().apply {
						putSerializable("argValidationData",
								request)
						putSerializable("argMaskedUsername",
								selectedUsername)
					}
				}
				label = "Security Question"
			}

		}

		if (fragment != null) {
			with(supportFragmentManager) {
				// Each step goes on the back stack under its label, so handleBackPress can pop
				// back to the previous step.
				beginTransaction().replace(R.id.account_list_form_fragment,
						fragment, fragment.javaClass.name).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
						.addToBackStack(label).commit()
			}
		}
	}

	override fun showTitle(title: String?) {
		setStickyCta(BaseActivity.ButtonStyle.PRIMARY, title, null)
	}

	/**
	 * Setting loading makes showCurrentStep go from step 0 to the confirm step instead of the
	 * results step.
	 */
	override fun onSingleAccountFound(request: LookupRequest?) {
		(viewModel as AccountListState?)?.loading = true
		(viewModel as AccountListState?)?.request = request
		showCurrentStep()
	}

	override fun onAccountsLoaded(request: LookupRequest?, maskedUsernames: List<SessionInfo>) {
		(viewModel as AccountListState?)?.request = request
		(viewModel as AccountListState?)?.items = maskedUsernames

		showCurrentStep()
	}

	override fun onMultipleAccountsFound(request: LookupRequest?, accounts: ArrayList<SessionInfo>) {

		// With exactly one account, its username is returned at once through showMessage, which
		// sets the result and finishes.
		if (accounts.size == 1) showMessage(accounts.first().username)

		(viewModel as AccountListState?)?.request = request
		(viewModel as AccountListState?)?.items = accounts

		if (accounts.isNotEmpty()) {

			// The validate event is logged only when accounts were found. The completion event and
			// the report below are sent every time.
			Analytics.logEvent("ForgotUsernameAcctValidate")
		}
		Analytics.logEvent("ForgotUsernameCompleteAcctVal")

		EventReporter.report(AnalyticsEvents.authorization, AnalyticsEvents.Action.verification_complete)
		showCurrentStep()
	}

	/**
	 * The index is stored so step 3 can look up the same entry in the state's items.
	 */
	override fun onAccountSelected(maskedUsername: SessionInfo, index: Int) {
		showMessage(maskedUsername.username)
		selectedIndex = index
		showCurrentStep()
	}

	/**
	 * In this activity the callback only logs the submit event. The security-question branch below
	 * calls it through fragment.listener.
	 */
	override fun onBackRequested() {
		Analytics.logEvent("ForgotUsernameSecuritySubmit")
	}

	/**
	 * The Intent built in apply carries the username back to the caller before the activity
	 * finishes.
	 */
	override fun showMessage(unmaskedUsername: String) {
		// Return the selected login name field.
		Analytics.logEvent("ForgotUsernameCompleteAutopop")
		EventReporter.report(AnalyticsEvents.authorization, AnalyticsEvents.Action.answer_question_complete)
		Intent().apply {
			putExtra("resultUserName", unmaskedUsername)
			setResult(RESULT_OK, this)
			finish()
		}
	}

	override fun onStickyCTAClick(v: View) {
		when (val fragment = supportFragmentManager.findFragmentById(
					R.id.account_list_form_fragment)) {
			is ValidateAccountFragment -> {
				// The lookup runs only when the form is ready. validate() is then run and
				// readiness checked again before findAccounts is called.
				val formState = fragment.viewModel as LookupFormState?
				if (formState != null && formState.isLoginReady) {
					KeyboardUtils.hideKeyboard(fragment.requireActivity())
					fragment.progressDialog?.show()
					val lookupState = fragment.viewModel as LookupFormState?
					if (lookupState != null) {
						val callback = LookupResponseHandler(1, fragment)
						lookupState.validate()
						if (lookupState.isLoginReady) {
							// Prefer the PIN; fall back to the account number.
							val securityAnswer: String? = lookupState.pin ?: lookupState.accountNumber
							// stripSeparators drops formatting, so "(555) 123-4567" is sent as
							// "5551234567".
							val formattedPhone = PhoneNumberUtils.stripSeparators(lookupState.phoneInput)
							lookupState.repository.findAccounts(formattedPhone, securityAnswer, callback)
						}
					}
				}
			}
			is ConfirmAccountFragment -> {
				// Unlike the lookup branch, confirmAccount receives both the PIN and the account
				// number.
				if ((fragment.viewModel as LookupFormState).isLoginReady) {
					KeyboardUtils.hideKeyboard(fragment.requireActivity())
					fragment.progressDialog.show()
					val formState = fragment.viewModel as LookupFormState
					val callback = ConfirmResponseHandler(fragment)
					formState.validate()
					if (formState.isLoginReady) {
						val formattedPhone = PhoneNumberUtils.stripSeparators(formState.phoneInput)
						formState.repository.confirmAccount(formattedPhone, formState.pin, formState.accountNumber, callback)
					}
				}
			}
			is MaskedResultFragment -> fragment.interactionListener.onAccountSelected(
					(fragment.viewModel as MaskedResultViewModel).maskedUsernames[fragment.selectedPosition],
					fragment.selectedPosition)
			is SecurityQuestionFragment -> {
				// The answer is checked for null or empty before and again after the progress
				// dialog is shown, and only then is it submitted.
				val answer = (fragment.viewModel as SecurityQuestionState).answer
				if (!answer.isNullOrEmpty()) {
					KeyboardUtils.hideKeyboard(fragment.requireActivity())
					fragment.progressDialog.show()
					fragment.listener.onBackRequested()
					val questionState = fragment.viewModel as SecurityQuestionState
					val callback = ResponseDispatcher(0, fragment)
					if (!questionState.answer.isNullOrEmpty()) {
						// Notifying submitting lets bound views reflect the request in progress.
						questionState.notifyFieldChanged(BR.submitting)
						val request = questionState.lookupRequest
						val maskedUsername = questionState.selectedAccount
						questionState.repository.submitSecurityAnswer(request.accountNumber, request.phoneNumber,
								maskedUsername.questionId, questionState.answer, maskedUsername.userId,
								ChainedResponseHandler(questionState, callback))
					}
				}
			}

		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The toolbar's home button goes through the same step-aware back logic as the hardware
		// back key.
		if (item.itemId == android.R.id.home) {
			handleBackPress()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	fun handleBackPress() {

		if (supportFragmentManager.backStackEntryCount > 0) {
			(viewModel as AccountListState?)?.apply {
				if (selectedIndex > 0) {
					// Mirrors showCurrentStep. For example, 3 goes to 2, 1 goes to 0, and 2 goes
					// straight to 0 when not loading, because the results step was reached
					// directly from step 0.
					selectedIndex = if (selectedIndex == 2 && !loading) 0 else selectedIndex - 1
					notifyFieldChanged(BR.selectedIndex)
				}
			}

			supportFragmentManager.popBackStack()
		} else {
			// With no stacked step left, leaving the first screen cancels the whole lookup.
			setResult(Activity.RESULT_CANCELED)
			finish()
		}
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		// The back key is consumed here so the step index and the back stack stay in step with
		// each other.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackPress()
			return true
		}
		return super.onKeyDown(keyCode, event)
	}
	/**
	 * Index into the state's items chosen on the results step. It is separate from
	 * AccountListState.selectedIndex, which tracks the step.
	 */
	var selectedIndex = 0
}
