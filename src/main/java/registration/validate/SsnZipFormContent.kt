package registration.validate

import A.E0_2
import A.f0_2
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import K.s0_2
import S.Y0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.FillElement
import app.modalsheet.SlidingSegmentedControl
import common.StateLambdaDispatcher
import p0.N0_2
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.foundation.text.KeyboardOptions

class SsnZipFormContent(
	val state: ValidationState,
	val handler: ValidationEventHandler,
	val infoVisible: MutableState<Boolean>,
) : (y.p_2, Boolean, Composer, Int) -> Unit {
	/**
	 * Builds one of two forms: phone number plus SSN, or account number plus an SSN/ZIP switcher.
	 */
	override fun invoke(scope: y.p_2, usePhoneNumber: Boolean, composer: Composer, changed: Int) {
		val alignment = i0.b_2.a_2.m
		val empty = androidx.compose.runtime.Composer.Empty
		val shape = N0_2.a
		val modifier = i0.h_2.a_2.a
		if (usePhoneNumber) {
			composer.startReplaceGroup(1140430935)
			val background = androidx.compose.foundation.a_2.a(modifier, Y0_2.a(composer).p, shape)
			// Emits the layout node that stacks the fields vertically
			val measurePolicy = E.p_2.a(E.d_2.c, alignment, composer, 0)
			// Key hash, locals and modifier are read before the node is emitted so they can be
			// applied to it below.
			val compositeKeyHash = composer.compoundKeyHash
			val localMap = composer.currentCompositionLocalMap
			val materialized = i0.g_2.c(composer, background)
			val nodeFactory = H0.g_2.a_2.b_4
			// Node emission needs an applier; with none there is no tree to attach to, so this
			// fails fast.
			if (composer.applier == null) {
				Fb.c_2.c()
				throw NullPointerException()
			}
			composer.startReusableNode()
			// A new node is created only while inserting; otherwise the existing node is reused.
			if (composer.inserting) {
				composer.createNode(nodeFactory)
			} else {
				composer.useNode()
			}
			E0_2.g(H0.g_2.a_2.f, composer, measurePolicy)
			E0_2.g(H0.g_2.a_2.e_4, composer, localMap)
			val setCompositeKeyHash = H0.g_2.a_2.g
			// Key hash is rewritten only on insert or when it changed, avoiding redundant updates.
			if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
				v0.k_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
			}
			E0_2.g(H0.g_2.a_2.d_4, composer, materialized)
			val phoneModifier = androidx.compose.foundation.layout.e_2.i(modifier, 0.0f, h6.a_2.c(composer).d, 0.0f, 0.0f, 13)
			val phoneLabel = H0.r_2.f(2132017341, composer)
			val phonePlaceholder = H0.r_2.f(2132019459, composer)
			val phoneNumber = state.phoneNumber
			composer.startReplaceGroup(1165667473)
			val phoneChangeStale = composer.changed(handler)
			var onPhoneChange = composer.rememberedValue()
			if (phoneChangeStale || onPhoneChange === empty) {
				onPhoneChange = PhoneTextChangedHandler(handler)
				composer.updateRememberedValue(onPhoneChange)
			}
			val onPhoneChangeFn = onPhoneChange as (String) -> Unit
			composer.endReplaceGroup()
			val phoneHelperText = H0.r_2.f(2132019225, composer)
			val phoneKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next)
			val phoneStyle = s0_2.d(composer)
			composer.startReplaceGroup(1165695363)
			val phoneValidateStale = composer.changed(handler)
			var onPhoneValidate = composer.rememberedValue()
			if (phoneValidateStale || onPhoneValidate === empty) {
				onPhoneValidate = PhoneValidateAction(handler)
				composer.updateRememberedValue(onPhoneValidate)
			}
			val onPhoneValidateFn = onPhoneValidate as () -> Unit
			composer.endReplaceGroup()
			// The phone field has no max length (0) and no keyboard action, so Go does not submit
			// from it.
			ValidationTextField(phoneModifier, phoneLabel, phonePlaceholder, phoneNumber, onPhoneChangeFn, state.phoneNumberError, phoneHelperText, 0, null, phoneKeyboardOptions, null, phoneStyle, onPhoneValidateFn, composer, 805306368, 0, 1408)
			val ssnModifier = androidx.compose.foundation.layout.e_2.i(modifier, 0.0f, h6.a_2.c(composer).f, 0.0f, 0.0f, 13)
			val ssnLabel = H0.r_2.f(2132019460, composer)
			val ssnPlaceholder = H0.r_2.f(2132019462, composer)
			composer.startReplaceGroup(1165712669)
			val ssnChangeStale = composer.changed(handler)
			var onSsnChange = composer.rememberedValue()
			if (ssnChangeStale || onSsnChange === empty) {
				onSsnChange = FormSsnTextChangedHandler(handler)
				composer.updateRememberedValue(onSsnChange)
			}
			val onSsnChangeFn = onSsnChange as (String) -> Unit
			composer.endReplaceGroup()
			val ssnHelperText = H0.r_2.f(2132018200, composer)
			val ssnKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Go)
			composer.startReplaceGroup(1165731420)
			val ssnGoStale = composer.changed(handler)
			var onSsnGo = composer.rememberedValue()
			if (ssnGoStale || onSsnGo === empty) {
				onSsnGo = FormSsnGoHandler(handler)
				composer.updateRememberedValue(onSsnGo)
			}
			val onSsnGoFn = onSsnGo as (KeyboardActionScope) -> Unit
			composer.endReplaceGroup()
			val ssnKeyboardActions = KeyboardActions(onGo = onSsnGoFn)
			composer.startReplaceGroup(1165736635)
			val ssnValidateStale = composer.changed(handler)
			var onSsnValidate = composer.rememberedValue()
			if (ssnValidateStale || onSsnValidate === empty) {
				onSsnValidate = ClearSsnAction(handler)
				composer.updateRememberedValue(onSsnValidate)
			}
			val onSsnValidateFn = onSsnValidate as () -> Unit
			composer.endReplaceGroup()
			// Only the SSN field submits on Go, as the last field in this form.
			ValidationTextField(ssnModifier, ssnLabel, ssnPlaceholder, state.ssn, onSsnChangeFn, state.ssnError, ssnHelperText, state.ssnMaxLength, null, ssnKeyboardOptions, ssnKeyboardActions, null, onSsnValidateFn, composer, 805306368, 0, 2304)
			// Closes the node opened by s() above; must pair with it or the tree is left
			// unbalanced.
			composer.endNode()
			composer.endReplaceGroup()
		} else if (!usePhoneNumber) {
			composer.startReplaceGroup(1143415181)
			val background = androidx.compose.foundation.a_2.a(modifier, Y0_2.a(composer).p, shape)
			// Emits the layout node that stacks the fields vertically
			val measurePolicy = E.p_2.a(E.d_2.c, alignment, composer, 0)
			val compositeKeyHash = composer.compoundKeyHash
			val localMap = composer.currentCompositionLocalMap
			val materialized = i0.g_2.c(composer, background)
			val nodeFactory = H0.g_2.a_2.b_4
			if (composer.applier == null) {
				Fb.c_2.c()
				throw NullPointerException()
			}
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(nodeFactory)
			} else {
				composer.useNode()
			}
			E0_2.g(H0.g_2.a_2.f, composer, measurePolicy)
			E0_2.g(H0.g_2.a_2.e_4, composer, localMap)
			val setCompositeKeyHash = H0.g_2.a_2.g
			if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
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
			composer.startReplaceGroup(1165770319)
			val accountChangeStale = composer.changed(handler)
			var onAccountChange = composer.rememberedValue()
			if (accountChangeStale || onAccountChange === empty) {
				onAccountChange = SsnTextChangedHandler(handler)
				composer.updateRememberedValue(onAccountChange)
			}
			val onAccountChangeFn = onAccountChange as (String) -> Unit
			composer.endReplaceGroup()
			val accountHelperText = H0.r_2.f(2132018195, composer)
			// Trailing icon toggles infoVisible through StateLambdaDispatcher kind 1.
			val infoIcon = e0.b_2.b(-1837281042, StateLambdaDispatcher(1, infoVisible), composer)
			val accountKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
			composer.startReplaceGroup(1165815301)
			val accountValidateStale = composer.changed(handler)
			var onAccountValidate = composer.rememberedValue()
			if (accountValidateStale || onAccountValidate === empty) {
				onAccountValidate = ToggleSsnAction(handler)
				composer.updateRememberedValue(onAccountValidate)
			}
			val onAccountValidateFn = onAccountValidate as () -> Unit
			composer.endReplaceGroup()
			ValidationTextField(accountModifier, accountLabel, accountPlaceholder, accountNumber, onAccountChangeFn, state.accountNumberError, accountHelperText, state.accountNumberMaxLength, infoIcon, accountKeyboardOptions, null, null, onAccountValidateFn, composer, 905969664, 0, 3072)
			val switchModifier = androidx.compose.foundation.layout.e_2.i(modifier, 0.0f, h6.a_2.c(composer).f, 0.0f, 0.0f, 13)
			val ordinal = state.validationType.ordinal
			// ACCT_SSN (ordinal 1) selects segment 0, ACCT_ZIP (ordinal 2) selects 1, any other
			// type gives -1, so no segment is selected.
			val selectedIndex = if (ordinal != 1) (if (ordinal != 2) -1 else 1) else 0
			composer.startReplaceGroup(1165834404)
			val typeSelectStale = composer.changed(handler)
			var onTypeSelect = composer.rememberedValue()
			if (typeSelectStale || onTypeSelect === empty) {
				onTypeSelect = ValidationTypeHandler(handler)
				composer.updateRememberedValue(onTypeSelect)
			}
			val onTypeSelectFn = onTypeSelect as (Int) -> Unit
			composer.endReplaceGroup()
			SlidingSegmentedControl(selectedIndex, switchModifier, onTypeSelectFn, 0, null, null, SegmentedControlContent, composer, 1572864, 56)
			val switcherContent = e0.b_2.b(-1022514604, SsnZipSwitcherContent(handler, state), composer)
			// Switches the second field on validationType; the label string identifies this
			// transition.
			y.m.a(state.validationType, null, null, null, "ssn/zip switcher", null, switcherContent, composer, 1597440)
			// Closes the column node opened above, after the switcher is placed inside it.
			composer.endNode()
			composer.endReplaceGroup()
		} else {
			composer.startReplaceGroup(1151040313)
			composer.endReplaceGroup()
		}
	}
}
