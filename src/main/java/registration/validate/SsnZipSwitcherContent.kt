package registration.validate

import K.C0_2
import K.D0_2
import K.E0_2
import W.j_2

/**
 * Shows the second field chosen by the SSN/ZIP switcher: ordinal 1 shows SSN, ordinal 2 shows ZIP,
 * anything else shows nothing.
 */
class SsnZipSwitcherContent(
	val handler: ValidationEventHandler,
	val state: ValidationState,
) : (y.p_2, ValidationType, j_2, Int) -> Unit {
	override fun invoke(scope: y.p_2, validationType: ValidationType, composer: j_2, changed: Int) {
		val ordinal = validationType.ordinal
		// Ordinal 0 and any ordinal past 2 open and close an empty group so the group structure
		// stays balanced.
		if (ordinal != 0) {
			val empty = j_2.a_2.a
			val modifier = i0.h_2.a_2.a
			if (ordinal != 1) {
				if (ordinal != 2) {
					composer.K(1712866427)
					composer.C()
				} else {
					composer.K(1711075991)
					val fieldModifier = androidx.compose.foundation.layout.e_2.i(modifier, 0.0f, h6.a_2.c(composer).f, 0.0f, 0.0f, 13)
					val label = H0.r_2.f(2132019464, composer)
					val placeholder = H0.r_2.f(2132017357, composer)
					val zip = state.zip
					composer.K(-637525652)
					// Each callback is rebuilt only when handler changes or nothing is remembered
					// yet, so the field keeps a stable lambda across recompositions.
					val changeStale = composer.J(handler)
					var onZipChange = composer.f()
					if (changeStale || onZipChange === empty) {
						onZipChange = ZipTextChangedHandler(handler)
						composer.D(onZipChange)
					}
					val onZipChangeFn = onZipChange as (String) -> Unit
					composer.C()
					val helperText = H0.r_2.f(2132018204, composer)
					// Same keyboard options as the SSN branch, so switching type keeps the same
					// input type.
					val keyboardOptions = E0_2(3, 2, 115)
					composer.K(-637494477)
					val goStale = composer.J(handler)
					var onGo = composer.f()
					if (goStale || onGo === empty) {
						onGo = AcctZipFieldSelectedHandler(handler)
						composer.D(onGo)
					}
					val onGoFn = onGo as (C0_2) -> Unit
					composer.C()
					// The Go key action is wired to Continue, so pressing Go on the second field
					// submits the form.
					val keyboardActions = D0_2(61, onGoFn)
					composer.K(-637488134)
					val validateStale = composer.J(handler)
					var onValidate = composer.f()
					if (validateStale || onValidate === empty) {
						onValidate = SsnFieldClearAction(handler)
						composer.D(onValidate)
					}
					val onValidateFn = onValidate as () -> Unit
					composer.C()
					// The ZIP field's max length and error come from state, so the limit changes
					// with validation rules, not here.
					ValidationTextField(fieldModifier, label, placeholder, zip, onZipChangeFn, state.zipError, helperText, state.zipMaxLength, null, keyboardOptions, keyboardActions, null, onValidateFn, composer, 805306368, 0, 2304)
					composer.C()
				}
			} else {
				composer.K(1709184681)
				val fieldModifier = androidx.compose.foundation.layout.e_2.i(modifier, 0.0f, h6.a_2.c(composer).f, 0.0f, 0.0f, 13)
				val label = H0.r_2.f(2132019460, composer)
				val placeholder = H0.r_2.f(2132019462, composer)
				val ssn = state.ssn
				composer.K(-637586356)
				val changeStale = composer.J(handler)
				var onSsnChange = composer.f()
				if (changeStale || onSsnChange === empty) {
					onSsnChange = AcctSsnTextChangedHandler(handler)
					composer.D(onSsnChange)
				}
				val onSsnChangeFn = onSsnChange as (String) -> Unit
				composer.C()
				val helperText = H0.r_2.f(2132018200, composer)
				val keyboardOptions = E0_2(3, 2, 115)
				composer.K(-637555085)
				val goStale = composer.J(handler)
				var onGo = composer.f()
				if (goStale || onGo === empty) {
					onGo = ZipFieldSelectedHandler(handler)
					composer.D(onGo)
				}
				val onGoFn = onGo as (C0_2) -> Unit
				composer.C()
				val keyboardActions = D0_2(61, onGoFn)
				composer.K(-637548742)
				val validateStale = composer.J(handler)
				var onValidate = composer.f()
				if (validateStale || onValidate === empty) {
					onValidate = AcctZipToggleAction(handler)
					composer.D(onValidate)
				}
				val onValidateFn = onValidate as () -> Unit
				composer.C()
				// Same layout as the ZIP branch except the value, error and max length come from
				// the SSN fields.
				ValidationTextField(fieldModifier, label, placeholder, ssn, onSsnChangeFn, state.ssnError, helperText, state.ssnMaxLength, null, keyboardOptions, keyboardActions, null, onValidateFn, composer, 805306368, 0, 2304)
				composer.C()
			}
		} else {
			composer.K(1709062169)
			composer.C()
		}
	}
}
