/*
 * Composable body of the validation form that draws one of two layouts, chosen by its Boolean
 * argument. When usePhoneNumber is true, it shows a phone field and an SSN field. Otherwise it
 * shows the bill image, the account-number field, a segmented control for the validation type, and
 * an animated slot that SsnZipSwitcherContent fills with the SSN or ZIP field. Each field reads
 * its text, error flag and max length from ValidationState. Each field reports edits, focus loss
 * and keyboard actions to ValidationEventHandler through small callback objects. Each callback is
 * remembered with the handler as key, so the same object is reused until the handler changes.
 */
package registration.validate

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.modalsheet.SlidingSegmentedControl
import com.draratix.mobile.R
import ui.dimens.spacing

/**
 * Holds the state to draw, the event sink, and the flag that the account field's info icon sets to
 * true.
 */
class SsnZipFormContent(
	val state: ValidationState,
	val handler: ValidationEventHandler,
	val infoVisible: MutableState<Boolean>,
) : @Composable (AnimatedContentScope, Boolean) -> Unit {
	@Composable
	override fun invoke(scope: AnimatedContentScope, usePhoneNumber: Boolean) {
		// Bare Modifier base, so each column and field adds only its own padding or background and
		// no padding carries over between them.
		val modifier = Modifier
		if (usePhoneNumber) {
			Column(modifier.background(MaterialTheme.colorScheme.surface)) {
				// The phone field has no max length and no keyboard action, so Go does not submit
				// from it.
				validateTextField(modifier.padding(top = spacing.medium), stringResource(R.string.validation_phone_label), stringResource(R.string.validation_phone_placeholder),
					state.phoneNumber, remember(handler) { PhoneTextChangedHandler(handler) }, state.phoneNumberError,
					stringResource(R.string.validation_phone_error), keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
					onFocusLost = remember(handler) { PhoneValidateAction(handler) })
				// Unlike the phone field, this SSN field caps input at ssnMaxLength and sends
				// Continue-style submission through FormSsnGoHandler on Go; losing focus runs
				// ClearSsnAction, which sends ValidateSsn.
				validateTextField(modifier.padding(top = spacing.large), stringResource(R.string.validation_ssn_label), stringResource(R.string.validation_ssn_placeholder),
					state.ssn, remember(handler) { FormSsnTextChangedHandler(handler) }, state.ssnError, stringResource(R.string.validation_ssn_error),
					state.ssnMaxLength, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Go),
					keyboardActions = KeyboardActions(onGo = remember(handler) { FormSsnGoHandler(handler) }),
					onFocusLost = remember(handler) { ClearSsnAction(handler) })
			}
		} else {
			Column(modifier.background(MaterialTheme.colorScheme.surface)) {
				// The null content description marks the image as decorative, so accessibility
				// services skip it.
				Image(painterResource(R.drawable.validation_account_bill), null, Modifier.fillMaxWidth())
				// Trailing icon opens the sheet that shows where the account number is.
				validateTextField(modifier.padding(top = spacing.medium), stringResource(R.string.validation_account_label), stringResource(R.string.validation_account_placeholder),
					state.accountNumber, remember(handler) { SsnTextChangedHandler(handler) }, state.accountNumberError,
					stringResource(R.string.validation_account_error), state.accountNumberMaxLength,
					trailingIcon = { IconButton(onClick = { infoVisible.value = true }) { ValidateScreenLambdas.itemLabelThree() } },
					keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
					onFocusLost = remember(handler) { ToggleSsnAction(handler) })
				// ACCT_SSN selects segment 0, ACCT_ZIP selects 1, any other type selects none.
				val selectedIndex = when (state.validationType) { ValidationType.ACCT_SSN -> 0; ValidationType.ACCT_ZIP -> 1; else -> -1 }
				// Taps go through ValidationTypeHandler, which maps index 0 to ACCT_SSN and any
				// other index to ACCT_ZIP, so tapping segment 1 sends
				// SelectValidationType(ACCT_ZIP).
				SlidingSegmentedControl(selectedIndex, modifier.padding(top = spacing.large), remember(handler) { ValidationTypeHandler(handler) },
					content = SegmentedControlContent)
				// The validation type is the content key, so the slot animates only when the type
				// changes and not on each text edit; the lambda's it is the target state, and its
				// type picks the field.
				AnimatedContent(state, contentKey = { it.validationType }, label = "ssn/zip switcher") { SsnZipSwitcherContent(handler, it)(this, it.validationType) }
			}
		}
	}
}
