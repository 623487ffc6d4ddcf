/*
 * Draws the footer of the outage lookup sheet: a title, a phone-number field, an OR divider, an
 * account-number field with a help icon, and a continue button. The fields hold no text of their
 * own. Each edit is sent through onAction as a DialogEvent, and the shown value comes back in
 * viewState, so typed text appears only once the model has stored it.
 */
package app.outage.validate

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import app.ui.theme.BodyTextStyle
import com.draratix.mobile.R
import app.modalsheet.ValueField
import androidx.compose.material3.OutlinedTextFieldDefaults
import app.graphics.Button2

@Composable
internal fun ValidateContent(
    viewState: ValidateViewState,
    onAction: (DialogEvent) -> Unit,
    isSubmitting: MutableState<Boolean>,
) {
    val spacing = ui.dimens.spacing

    Text(
        text = stringResource(id = R.string.guest_outage_validate_title),
        modifier = Modifier.padding(spacing.medium),
        style = MaterialTheme.typography.titleMedium,
    )

    val phoneNumber = viewState.secondInput
    // These default outlined colors go only to the phone field; the account field below gets no
    // colors argument.
    val colors = OutlinedTextFieldDefaults.colors()
    // The phone number field is only usable while no account number is entered
    val isAccNumEmpty = viewState.firstInput.isEmpty()
    val typography = BodyTextStyle

    // Shown as an error while the account number is empty, and the account field below does the
    // same with the phone number. With both empty, both show as errors, and typing into either
    // field clears the other's mark.
    ValueField(
        value = phoneNumber,
        onValueChange = { number -> onAction(DialogEvent.UpdatePhoneNumber(number)) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.medium, vertical = spacing.small),
        isError = isAccNumEmpty,
        typography = typography,
        label = { Text(text = stringResource(id = R.string.phone_number_label)) },
        singleLine = false,
        colors = colors,
    )

    // The two dividers get weight 1f each, so they split the width left over by the OR text
    // equally and keep the text centered.
    Row(
        modifier = Modifier.padding(spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HorizontalDivider(modifier = Modifier.weight(1f))
        Text(
            text = "OR",
            modifier = Modifier.padding(horizontal = spacing.medium),
            style = typography,
        )
        HorizontalDivider(modifier = Modifier.weight(1f))
    }

    // isSubmitting is handed only to the help icon; this content never reads or writes it.
    ValueField(
        value = viewState.firstInput,
        onValueChange = { number -> onAction(DialogEvent.UpdateAccountNumber(number)) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.medium, vertical = spacing.small),
        isError = viewState.secondInput.isEmpty(),
        typography = typography,
        label = { Text(text = stringResource(id = R.string.account_number_label)) },
        trailingIcon = { AccountNumberHelpIcon(isSubmitting) },
        singleLine = false,
    )

    HorizontalDivider(
        modifier = Modifier.padding(top = spacing.large, bottom = spacing.small),
    )

    val keyboardController = LocalSoftwareKeyboardController.current
    // Clicking only hides the software keyboard, and does nothing when no keyboard controller is
    // present.
    Button2(
        text = stringResource(id = R.string.continue_button),
        modifier = Modifier.padding(spacing.medium),
        onClick = { keyboardController?.hide() },
    )
}
