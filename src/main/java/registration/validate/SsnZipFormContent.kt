package registration.validate

import A.E0_2
import A.f0_2
import K.C0_2
import K.D0_2
import K.s0_2
import S.Y0_2
import W.j_2
import W.n0_2
import androidx.compose.foundation.layout.FillElement
import app.modalsheet.SlidingSegmentedControl
import common.StateLambdaDispatcher
import p0.N0_2

class SsnZipFormContent(
	val state: ValidationState,
	val handler: ValidationEventHandler,
	val infoVisible: n0_2<Boolean>,
) : (y.p_2, Boolean, j_2, Int) -> Unit {
	/**
	 * Builds one of two forms: phone number plus SSN, or account number plus an SSN/ZIP switcher.
	 */
	override fun invoke(scope: y.p_2, usePhoneNumber: Boolean, composer: j_2, changed: Int) {
		val alignment = i0.b_2.a_2.m
		val empty = j_2.a_2.a
		val shape = N0_2.a
		val modifier = i0.h_2.a_2.a
		if (usePhoneNumber) {
			composer.K(1140430935)
			val background = androidx.compose.foundation.a_2.a(modifier, Y0_2.a(composer).p, shape)
			// Emits the layout node that stacks the fields vertically
			val measurePolicy = E.p_2.a(E.d_2.c, alignment, composer, 0)
			// Key hash, locals and modifier are read before the node is emitted so they can be
			// applied to it below.
			val compositeKeyHash = composer.E()
			val localMap = composer.A()
			val materialized = i0.g_2.c(composer, background)
			val nodeFactory = H0.g_2.a_2.b_4
			// Node emission needs an applier; with none there is no tree to attach to, so this
			// fails fast.
			if (composer.u() == null) {
				Fb.c_2.c()
				throw NullPointerException()
			}
			composer.s()
			// A new node is created only while inserting; otherwise the existing node is reused.
			if (composer.n()) {
				composer.v(nodeFactory)
			} else {
				composer.B()
			}
			E0_2.g(H0.g_2.a_2.f, composer, measurePolicy)
			E0_2.g(H0.g_2.a_2.e_4, composer, localMap)
			val setCompositeKeyHash = H0.g_2.a_2.g
			// Key hash is rewritten only on insert or when it changed, avoiding redundant updates.
			if (composer.n() || composer.f() != compositeKeyHash) {
				v0.k_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
			}
			E0_2.g(H0.g_2.a_2.d_4, composer, materialized)
			val phoneModifier = androidx.compose.foundation.layout.e_2.i(modifier, 0.0f, h6.a_2.c(composer).d, 0.0f, 0.0f, 13)
			val phoneLabel = H0.r_2.f(2132017341, composer)
			val phonePlaceholder = H0.r_2.f(2132019459, composer)
			val phoneNumber = state.phoneNumber
			composer.K(1165667473)
			val phoneChangeStale = composer.J(handler)
			var onPhoneChange = composer.f()
			if (phoneChangeStale || onPhoneChange === empty) {
				onPhoneChange = PhoneTextChangedHandler(handler)
				composer.D(onPhoneChange)
			}
			val onPhoneChangeFn = onPhoneChange as (String) -> Unit
			composer.C()
			val phoneHelperText = H0.r_2.f(2132019225, composer)
			val phoneKeyboardOptions = K.E0_2(4, 6, 115)
			val phoneStyle = s0_2.d(composer)
			composer.K(1165695363)
			val phoneValidateStale = composer.J(handler)
			var onPhoneValidate = composer.f()
			if (phoneValidateStale || onPhoneValidate === empty) {
				onPhoneValidate = PhoneValidateAction(handler)
				composer.D(onPhoneValidate)
			}
			val onPhoneValidateFn = onPhoneValidate as () -> Unit
			composer.C()
			// The phone field has no max length (0) and no keyboard action, so Go does not submit
			// from it.
			ValidationTextField(phoneModifier, phoneLabel, phonePlaceholder, phoneNumber, onPhoneChangeFn, state.phoneNumberError, phoneHelperText, 0, null, phoneKeyboardOptions, null, phoneStyle, onPhoneValidateFn, composer, 805306368, 0, 1408)
			val ssnModifier = androidx.compose.foundation.layout.e_2.i(modifier, 0.0f, h6.a_2.c(composer).f, 0.0f, 0.0f, 13)
			val ssnLabel = H0.r_2.f(2132019460, composer)
			val ssnPlaceholder = H0.r_2.f(2132019462, composer)
			composer.K(1165712669)
			val ssnChangeStale = composer.J(handler)
			var onSsnChange = composer.f()
			if (ssnChangeStale || onSsnChange === empty) {
				onSsnChange = FormSsnTextChangedHandler(handler)
				composer.D(onSsnChange)
			}
			val onSsnChangeFn = onSsnChange as (String) -> Unit
			composer.C()
			val ssnHelperText = H0.r_2.f(2132018200, composer)
			val ssnKeyboardOptions = K.E0_2(3, 2, 115)
			composer.K(1165731420)
			val ssnGoStale = composer.J(handler)
			var onSsnGo = composer.f()
			if (ssnGoStale || onSsnGo === empty) {
				onSsnGo = FormSsnGoHandler(handler)
				composer.D(onSsnGo)
			}
			val onSsnGoFn = onSsnGo as (C0_2) -> Unit
			composer.C()
			val ssnKeyboardActions = D0_2(61, onSsnGoFn)
			composer.K(1165736635)
			val ssnValidateStale = composer.J(handler)
			var onSsnValidate = composer.f()
			if (ssnValidateStale || onSsnValidate === empty) {
				onSsnValidate = ClearSsnAction(handler)
				composer.D(onSsnValidate)
			}
			val onSsnValidateFn = onSsnValidate as () -> Unit
			composer.C()
			// Only the SSN field submits on Go, as the last field in this form.
			ValidationTextField(ssnModifier, ssnLabel, ssnPlaceholder, state.ssn, onSsnChangeFn, state.ssnError, ssnHelperText, state.ssnMaxLength, null, ssnKeyboardOptions, ssnKeyboardActions, null, onSsnValidateFn, composer, 805306368, 0, 2304)
			// Closes the node opened by s() above; must pair with it or the tree is left
			// unbalanced.
			composer.I()
			composer.C()
		} else if (!usePhoneNumber) {
			composer.K(1143415181)
			val background = androidx.compose.foundation.a_2.a(modifier, Y0_2.a(composer).p, shape)
			// Emits the layout node that stacks the fields vertically
			val measurePolicy = E.p_2.a(E.d_2.c, alignment, composer, 0)
			val compositeKeyHash = composer.E()
			val localMap = composer.A()
			val materialized = i0.g_2.c(composer, background)
			val nodeFactory = H0.g_2.a_2.b_4
			if (composer.u() == null) {
				Fb.c_2.c()
				throw NullPointerException()
			}
			composer.s()
			if (composer.n()) {
				composer.v(nodeFactory)
			} else {
				composer.B()
			}
			E0_2.g(H0.g_2.a_2.f, composer, measurePolicy)
			E0_2.g(H0.g_2.a_2.e_4, composer, localMap)
			val setCompositeKeyHash = H0.g_2.a_2.g
			if (composer.n() || composer.f() != compositeKeyHash) {
				v0.k_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
			}
			E0_2.g(H0.g_2.a_2.d_4, composer, materialized)
			val fillMaxSize: FillElement = androidx.compose.foundation.layout.f_2.a
			// Fills the column with the image before the fields are drawn over it.
			f0_2.a(M0.b_2.a(2131231565, composer, 6), null, fillMaxSize, null, F0.j_2.a_2.c, 0.0f, null, composer, 25016, 104)
			val accountModifier = androidx.compose.foundation.layout.e_2.i(modifier, 0.0f, h6.a_2.c(composer).d, 0.0f, 0.0f, 13)
			val accountLabel = H0.r_2.f(2132017318, composer)
			val accountPlaceholder = H0.r_2.f(2132019449, composer)
			val accountNumber = state.accountNumber
			composer.K(1165770319)
			val accountChangeStale = composer.J(handler)
			var onAccountChange = composer.f()
			if (accountChangeStale || onAccountChange === empty) {
				onAccountChange = SsnTextChangedHandler(handler)
				composer.D(onAccountChange)
			}
			val onAccountChangeFn = onAccountChange as (String) -> Unit
			composer.C()
			val accountHelperText = H0.r_2.f(2132018195, composer)
			// Trailing icon toggles infoVisible through StateLambdaDispatcher kind 1.
			val infoIcon = e0.b_2.b(-1837281042, StateLambdaDispatcher(1, infoVisible), composer)
			val accountKeyboardOptions = K.E0_2(3, 6, 115)
			composer.K(1165815301)
			val accountValidateStale = composer.J(handler)
			var onAccountValidate = composer.f()
			if (accountValidateStale || onAccountValidate === empty) {
				onAccountValidate = ToggleSsnAction(handler)
				composer.D(onAccountValidate)
			}
			val onAccountValidateFn = onAccountValidate as () -> Unit
			composer.C()
			ValidationTextField(accountModifier, accountLabel, accountPlaceholder, accountNumber, onAccountChangeFn, state.accountNumberError, accountHelperText, state.accountNumberMaxLength, infoIcon, accountKeyboardOptions, null, null, onAccountValidateFn, composer, 905969664, 0, 3072)
			val switchModifier = androidx.compose.foundation.layout.e_2.i(modifier, 0.0f, h6.a_2.c(composer).f, 0.0f, 0.0f, 13)
			val ordinal = state.validationType.ordinal
			// ACCT_SSN (ordinal 1) selects segment 0, ACCT_ZIP (ordinal 2) selects 1, any other
			// type gives -1, so no segment is selected.
			val selectedIndex = if (ordinal != 1) (if (ordinal != 2) -1 else 1) else 0
			composer.K(1165834404)
			val typeSelectStale = composer.J(handler)
			var onTypeSelect = composer.f()
			if (typeSelectStale || onTypeSelect === empty) {
				onTypeSelect = ValidationTypeHandler(handler)
				composer.D(onTypeSelect)
			}
			val onTypeSelectFn = onTypeSelect as (Int) -> Unit
			composer.C()
			SlidingSegmentedControl(selectedIndex, switchModifier, onTypeSelectFn, 0, null, null, SegmentedControlContent, composer, 1572864, 56)
			val switcherContent = e0.b_2.b(-1022514604, SsnZipSwitcherContent(handler, state), composer)
			// Switches the second field on validationType; the label string identifies this
			// transition.
			y.m.a(state.validationType, null, null, null, "ssn/zip switcher", null, switcherContent, composer, 1597440)
			// Closes the column node opened above, after the switcher is placed inside it.
			composer.I()
			composer.C()
		} else {
			composer.K(1151040313)
			composer.C()
		}
	}
}
