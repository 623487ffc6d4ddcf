/*
 * Renders the body of the user-impersonation sheet inside a column: a centered headline, a
 * single-line email-style text field and a primary button. The typed text lives in one saveable
 * string state. The field writes to that state on every edit. Both the keyboard's Go action and
 * the button read the state and pass its current value to onSubmit. Submission happens only on
 * those two triggers, never while typing.
 */
package app.tordalor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.modalsheet.PrimaryButton
import app.modalsheet.ValueField
import ui.dimens.spacing
import androidx.compose.foundation.text.KeyboardOptions
import ui.theme.Typography
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.ImeAction

class ImpersonationSheetContent(
    private val onSubmit: (String) -> Unit
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // rememberSaveable keeps the typed text across configuration changes, and
        // EmptyStringProvider supplies the initial empty state.
        val payloadState: MutableState<String> = rememberSaveable(init = EmptyStringProvider)
        val modifier = Modifier

        Text(
            text = "User Impersonation",
            modifier = modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = spacing.medium),
            style = Typography.headlineLarge
        )

        // One handler submits the entered value for every IME action
        val keyboardAction = remember(onSubmit, payloadState) {
            // Mode 0 selects the keyboard branch of KeyboardActionHandler. The handler is keyed on
            // the callback and the state, so a new onSubmit rebuilds it.
            KeyboardActionHandler(onSubmit, 0, payloadState)
        } as KeyboardActionScope.() -> Unit

        // Each edit replaces the whole state value. The change lambda is remembered per state, so
        // the field receives a stable callback across recompositions.
        ValueField.Render(
            value = payloadState.value,
            onValueChange = remember(payloadState) {
                { newValue: String -> payloadState.value = newValue }
            },
            modifier = Modifier.fillMaxWidth().padding(spacing.medium),
            label = TordaLorComposables.impersonationFieldLabel,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Go),
            keyboardActions = KeyboardActions(
                keyboardAction,
                keyboardAction,
                keyboardAction,
                keyboardAction,
                keyboardAction,
                keyboardAction,
            ),
            singleLine = true
        )

        PrimaryButton(
            modifier = modifier.padding(spacing.medium),
            onClick = remember(onSubmit, payloadState) {
                // Reads the state only at click time, so an untouched field submits an empty
                // string.
                TextValueCallback(onSubmit, payloadState)
            },
            content = TordaLorComposables.impersonationButtonContent,
        )
    }
}
