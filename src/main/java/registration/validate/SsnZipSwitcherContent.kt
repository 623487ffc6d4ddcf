package registration.validate

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.ImeAction

/**
 * Shows the second field chosen by the SSN/ZIP switcher: ordinal 1 shows SSN, ordinal 2 shows ZIP,
 * anything else shows nothing.
 */
class SsnZipSwitcherContent(
	val handler: ValidationEventHandler,
	val state: ValidationState,
) : (y.p_2, ValidationType, Composer, Int) -> Unit {
	override fun invoke(scope: y.p_2, validationType: ValidationType, composer: Composer, changed: Int) {
		val ordinal = validationType.ordinal
		// Ordinal 0 and any ordinal past 2 open and close an empty group so the group structure
		// stays balanced.
		if (ordinal != 0) {
			val empty = androidx.compose.runtime.Composer.Empty
			val modifier = i0.h_2.a_2.a
			if (ordinal != 1) {
				if (ordinal != 2) {
					composer.startReplaceGroup(1712866427)
					composer.endReplaceGroup()
				} else {
					composer.startReplaceGroup(1711075991)
					val fieldModifier = androidx.compose.foundation.layout.e_2.i(modifier, 0.0f, h6.a_2.c(composer).f, 0.0f, 0.0f, 13)
					val label = H0.r_2.f(2132019464, composer)
					val placeholder = H0.r_2.f(2132017357, composer)
					val zip = state.zip
					composer.startReplaceGroup(-637525652)
					// Each callback is rebuilt only when handler changes or nothing is remembered
					// yet, so the field keeps a stable lambda across recompositions.
					val changeStale = composer.changed(handler)
					var onZipChange = composer.rememberedValue()
					if (changeStale || onZipChange === empty) {
						onZipChange = ZipTextChangedHandler(handler)
						composer.updateRememberedValue(onZipChange)
					}
					val onZipChangeFn = onZipChange as (String) -> Unit
					composer.endReplaceGroup()
					val helperText = H0.r_2.f(2132018204, composer)
					// Same keyboard options as the SSN branch, so switching type keeps the same
					// input type.
					val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Go)
					composer.startReplaceGroup(-637494477)
					val goStale = composer.changed(handler)
					var onGo = composer.rememberedValue()
					if (goStale || onGo === empty) {
						onGo = AcctZipFieldSelectedHandler(handler)
						composer.updateRememberedValue(onGo)
					}
					val onGoFn = onGo as (KeyboardActionScope) -> Unit
					composer.endReplaceGroup()
					// The Go key action is wired to Continue, so pressing Go on the second field
					// submits the form.
					val keyboardActions = KeyboardActions(onGo = onGoFn)
					composer.startReplaceGroup(-637488134)
					val validateStale = composer.changed(handler)
					var onValidate = composer.rememberedValue()
					if (validateStale || onValidate === empty) {
						onValidate = SsnFieldClearAction(handler)
						composer.updateRememberedValue(onValidate)
					}
					val onValidateFn = onValidate as () -> Unit
					composer.endReplaceGroup()
					// The ZIP field's max length and error come from state, so the limit changes
					// with validation rules, not here.
					ValidationTextField(fieldModifier, label, placeholder, zip, onZipChangeFn, state.zipError, helperText, state.zipMaxLength, null, keyboardOptions, keyboardActions, null, onValidateFn, composer, 805306368, 0, 2304)
					composer.endReplaceGroup()
				}
			} else {
				composer.startReplaceGroup(1709184681)
				val fieldModifier = androidx.compose.foundation.layout.e_2.i(modifier, 0.0f, h6.a_2.c(composer).f, 0.0f, 0.0f, 13)
				val label = H0.r_2.f(2132019460, composer)
				val placeholder = H0.r_2.f(2132019462, composer)
				val ssn = state.ssn
				composer.startReplaceGroup(-637586356)
				val changeStale = composer.changed(handler)
				var onSsnChange = composer.rememberedValue()
				if (changeStale || onSsnChange === empty) {
					onSsnChange = AcctSsnTextChangedHandler(handler)
					composer.updateRememberedValue(onSsnChange)
				}
				val onSsnChangeFn = onSsnChange as (String) -> Unit
				composer.endReplaceGroup()
				val helperText = H0.r_2.f(2132018200, composer)
				val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Go)
				composer.startReplaceGroup(-637555085)
				val goStale = composer.changed(handler)
				var onGo = composer.rememberedValue()
				if (goStale || onGo === empty) {
					onGo = ZipFieldSelectedHandler(handler)
					composer.updateRememberedValue(onGo)
				}
				val onGoFn = onGo as (KeyboardActionScope) -> Unit
				composer.endReplaceGroup()
				val keyboardActions = KeyboardActions(onGo = onGoFn)
				composer.startReplaceGroup(-637548742)
				val validateStale = composer.changed(handler)
				var onValidate = composer.rememberedValue()
				if (validateStale || onValidate === empty) {
					onValidate = AcctZipToggleAction(handler)
					composer.updateRememberedValue(onValidate)
				}
				val onValidateFn = onValidate as () -> Unit
				composer.endReplaceGroup()
				// Same layout as the ZIP branch except the value, error and max length come from
				// the SSN fields.
				ValidationTextField(fieldModifier, label, placeholder, ssn, onSsnChangeFn, state.ssnError, helperText, state.ssnMaxLength, null, keyboardOptions, keyboardActions, null, onValidateFn, composer, 805306368, 0, 2304)
				composer.endReplaceGroup()
			}
		} else {
			composer.startReplaceGroup(1709062169)
			composer.endReplaceGroup()
		}
	}
}
