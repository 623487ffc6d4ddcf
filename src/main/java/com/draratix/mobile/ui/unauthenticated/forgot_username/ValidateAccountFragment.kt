/*
 * Shows the first step of username recovery: a form whose inputs are bound to a LookupFormState,
 * with the host's next button kept enabled only while the form is ready. The property callback is
 * created in onCreate, added to the model in onCreateView and removed in onDestroyView, so it is
 * registered only while a view exists. onAttach resolves the host listener, looking at the
 * activity first and the parent fragment second, before any callback uses it. onActivityResult
 * handles request code 821 by filling the form from the returned extras and, when a username comes
 * back, reporting it to the host as a one-entry account list.
 */
package com.draratix.mobile.ui.unauthenticated.forgot_username

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import app.account.BaseFragment
import app.account.MathUtils
import com.draratix.mobile.BR
import com.draratix.mobile.R
import com.google.android.material.textfield.TextInputEditText
import app.binding.AnalyticsScreen
import app.binding.LimitedPhoneFormatWatcher
import app.ui.binding.InputFormBinding2
import dialog.LoadingDialog
import K5.AccountNumberFocusListener
import K5.LookupClickListener
import K5.LookupFormState
import K5.ModalOrTotalClickListener
import K5.PhoneFocusListener
import K5.PinFocusListener
import tracking.ScreenTracker
import app.billing3.Contract as LookupRequest
import app.billing3.SessionInfo

class ValidateAccountFragment : BaseFragment<MathUtils>() {

	/**
	 * Holds the binding's secondInput so onActivityResult can clear it.
	 */
	var accountNumberField: TextInputEditText? = null

	var fragmentResultListener: Observable.OnPropertyChangedCallback? = null
	lateinit var interactionListener: InteractionListener
	/**
	 * These focus listeners are created once in onCreate and attached again to each new view in
	 * onCreateView.
	 */
	var accountFocusListener: PhoneFocusListener? = null
	var phoneFocusListener: PinFocusListener? = null
	var nameFocusListener: AccountNumberFocusListener? = null

	var progressDialog: LoadingDialog? = null

	override fun getViewModel(): MathUtils {
		return LookupFormState()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Enable or disable the next button whenever the form's validity changes.
		fragmentResultListener = object : Observable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(observable: Observable?, i: Int) {
				// The isAdded guard keeps property changes that arrive after the fragment has left
				// its host from reaching interactionListener. Only changes to BR.valid update the
				// button.
				if (isAdded && i == BR.valid) {
					interactionListener.setNextEnabled((viewModel as LookupFormState?)?.isLoginReady ?: false)
				}
			}
		}
		// The callback is kept so onCreateView can add it to the view model and onDestroyView remove it.

		accountFocusListener = PhoneFocusListener(this)
		phoneFocusListener = PinFocusListener(this)
		nameFocusListener = AccountNumberFocusListener(this)
	}

	override fun onDestroyView() {
		(viewModel as LookupFormState?)?.removeOnPropertyChangedCallback(fragmentResultListener)
		super.onDestroyView()
	}

	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
	): View {
		// The callback is added before the binding is set, so validity changes caused by binding
		// are already observed.
		fragmentResultListener?.let { (viewModel as LookupFormState?)?.addOnPropertyChangedCallback(it) }
		return InputFormBinding2.inflate(inflater, container, false).also {
			it.setModel(viewModel as LookupFormState?) // the binding observes the model it is given through setModel (the field alone is not observed)
			accountNumberField = it.secondInput

			it.labelView.setOnClickListener(LookupClickListener(this))
			it.iconView.setOnClickListener(ModalOrTotalClickListener(0, this))

			// The phone format watcher goes on secondInput, the same field that gets
			// PhoneFocusListener below.
			it.secondInput.addTextChangedListener(LimitedPhoneFormatWatcher())

			it.secondInput.onFocusChangeListener = accountFocusListener
			it.thirdInput.onFocusChangeListener = phoneFocusListener
			it.firstInput.onFocusChangeListener = nameFocusListener

			// The activity's sticky-button handler shows this dialog when it starts a lookup.
			progressDialog = LoadingDialog(requireActivity())
		}.root
	}

	override fun onResume() {
		super.onResume()
		ScreenTracker.trackScreen(this, AnalyticsScreen.ForgotUsernameValidateAccountFragment)
		// The title and the button state are refreshed every time the fragment resumes, since the
		// host's single button is shared by all steps.
		interactionListener.showTitle(getString(R.string.forgot_username_in_content_title))
		interactionListener.setNextEnabled(
				(viewModel as LookupFormState?)?.isLoginReady ?: false)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Looks at the host activity first and then the parent fragment, and throws if neither
		// implements InteractionListener.
		interactionListener = when {
			context is InteractionListener -> context
			parentFragment !is InteractionListener -> throw RuntimeException(
					context.toString() + " must implement InteractionListener")
			else -> parentFragment as InteractionListener
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only successful results for request code 821 are handled. Anything else is ignored.
		if (requestCode == 821 && resultCode == Activity.RESULT_OK) {
			val acct = data?.getStringExtra("resultAccountNumber")
			(viewModel as LookupFormState?)?.setAccountNumber(acct)
			val phone = data?.getStringExtra("resultPhoneNumber")
			accountNumberField?.setText("")
			(viewModel as LookupFormState?)?.apply {
				phoneInput = phone
				// Notifying valid also triggers fragmentResultListener, which updates the host's
				// next button.
				notifyFieldChanged(BR.boosterAccountNumber)
				notifyFieldChanged(BR.valid)
			}
			val name = data?.getStringExtra("resultUserName")
			// A returned username is wrapped in a one-entry list.
			// ForgotUsernameActivity.onMultipleAccountsFound returns a single entry immediately
			// through showMessage.
			if (!name.isNullOrEmpty()) {

				val list: ArrayList<SessionInfo> = ArrayList()
				SessionInfo().apply { username = name }.let { list.add(it) }
				interactionListener.onMultipleAccountsFound((viewModel as LookupFormState?)?.buildRequest(),
						list)
			}
			(viewModel as LookupFormState?)?.validate()
		}
	}

	/**
	 * Implemented by the host so this fragment can set the title, toggle the next button and
	 * report lookup outcomes.
	 */
	interface InteractionListener {
		fun showTitle(title: String?)
		fun setNextEnabled(enabled: Boolean)
		fun onSingleAccountFound(request: LookupRequest?)
		fun onMultipleAccountsFound(request: LookupRequest?, network: ArrayList<SessionInfo>)
	}
}
