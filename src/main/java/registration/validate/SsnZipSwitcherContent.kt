/*
 * Composable slot body that the form's AnimatedContent calls to draw the second field for a given
 * validation type. The type argument, not state.validationType, picks the branch, while text,
 * error flag and max length come from state. The scope argument is not read. Each branch remembers
 * its own text, Go and focus-loss callbacks with the handler as key.
 */
package registration.validate

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.draratix.mobile.R
import ui.dimens.spacing

/**
 * Shows the second field chosen by the SSN/ZIP switcher: ACCT_SSN shows SSN, ACCT_ZIP shows ZIP,
 * anything else shows nothing.
 */
class SsnZipSwitcherContent(
	val handler: ValidationEventHandler,
	val state: ValidationState,
) : @Composable (AnimatedContentScope, ValidationType) -> Unit {
	@Composable
	override fun invoke(scope: AnimatedContentScope, validationType: ValidationType) {
		// One top padding shared by both fields.
		val modifier = Modifier.padding(top = spacing.large)
		// Same keyboard options in both branches, so switching type keeps the same input type;
		// Go on the second field submits the form.
		val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Go)
		when (validationType) {
			// In the ZIP branch, edits send UpdateZip, Go sends Continue through
			// AcctZipFieldSelectedHandler, and losing focus sends ValidateZip through
			// SsnFieldClearAction.
			ValidationType.ACCT_ZIP -> validateTextField(modifier, stringResource(R.string.validation_zip_label), stringResource(R.string.validation_zip_placeholder), state.zip,
				remember(handler) { ZipTextChangedHandler(handler) }, state.zipError, stringResource(R.string.validation_zip_error), state.zipMaxLength,
				keyboardOptions = keyboardOptions, keyboardActions = KeyboardActions(onGo = remember(handler) { AcctZipFieldSelectedHandler(handler) }),
				onFocusLost = remember(handler) { SsnFieldClearAction(handler) })
			// In the SSN branch, edits send UpdateSsn, Go sends Continue through
			// ZipFieldSelectedHandler, and losing focus sends ValidateSsn through
			// AcctZipToggleAction.
			ValidationType.ACCT_SSN -> validateTextField(modifier, stringResource(R.string.validation_ssn_label), stringResource(R.string.validation_ssn_placeholder), state.ssn,
				remember(handler) { AcctSsnTextChangedHandler(handler) }, state.ssnError, stringResource(R.string.validation_ssn_error), state.ssnMaxLength,
				keyboardOptions = keyboardOptions, keyboardActions = KeyboardActions(onGo = remember(handler) { ZipFieldSelectedHandler(handler) }),
				onFocusLost = remember(handler) { AcctZipToggleAction(handler) })
			else -> {}
		}
	}
}
