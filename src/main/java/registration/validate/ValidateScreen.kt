/*
 * Compose UI for the account validation step. validateRoute gets the ViewModel through its
 * assisted factory, collects its state and renders ValidateContent, adding ErrorDialog while
 * feedback holds an Error. validateScaffold places the top bar, bottom bar, validation type sheet
 * and body in one ComposeHost and shares the sheet's visibility flag between them.
 * validateTextField is a titled input that cuts text to a maximum length and reports focus loss,
 * and verticalSpacer draws a line that fills its share of a Row.
 */
package registration.validate

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.modalsheet.ComposeHost
import app.modalsheet.ValueField
import app.billing.nav.NavigateToOverviewAction
import app.billing.nav.PopToRouteAction
import app.billing.nav.RegistrationWebviewLauncher
import ui.dimens.spacing
import ui.theme.AppTheme
import app.theme.AppTypography

/**
 * sheetVisible uses rememberSaveable, so the flag survives configuration changes; the same state
 * object goes to both the body and the sheet content, so either can read or change it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun validateScaffold(
    viewState: RegistrationValidateViewState,
    onAction: ValidateScreenActions,
) {
    val sheetVisible = rememberSaveable { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    ComposeHost(
        topBar = { TopBar(onAction) },
        bottomBar = { BottomBar(onAction, viewState) },
        sheetContent = { ValidationTypeSheet(sheetVisible, sheetState, viewState, onAction) },
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onBackground,
    ) {
        OverviewContent(viewState, onAction, sheetVisible)
    }
}

/**
 * The factory lambda runs only when hiltViewModel creates a new instance; afterwards the stored
 * ViewModel is returned and the lambda is not called again.
 */
@Composable
fun validateRoute(
    toRegistrationLanding: PopToRouteAction,
    toPickerFlow: NavigateToOverviewAction,
    toRegisterWebView: RegistrationWebviewLauncher,
    viewModel: RegistrationValidateViewModel =
        hiltViewModel<RegistrationValidateViewModel, RegistrationValidateViewModel.ViewModelFactory> { factory ->
            factory.create(toRegisterWebView, toPickerFlow)
        },
) {
    // the model outlives a turned phone's screen: Continue launches this screen's launcher, not the old one's
    SideEffect { viewModel.registrationWebview = toRegisterWebView; viewModel.navigateToOverview = toPickerFlow }
    // collectAsState keeps a collector alive while this route is composed, which keeps the
    // WhileSubscribed upstream running.
    val state by viewModel.state.collectAsState()
    val action = state.feedback
    // Only Error shows a dialog; Empty and Success add nothing here, and the dialog receives the
    // ViewModel itself rather than a callback.
    if (action is RegistrationValidateViewModel.Action.Error) {
        AppTheme { ErrorDialog(viewModel, action) }
    }

    AppTheme { ValidateContent(state, toRegistrationLanding, viewModel) }
}

@Composable
fun RowScope.verticalSpacer(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.outlineVariant,
    thickness: Dp = 4.dp,
) {
    // weight(1f, true) gives the canvas its share of the row's leftover width; the line runs edge
    // to edge at half the height with a stroke of thickness in pixels, so a 4.dp canvas is filled
    // by a 4.dp line.
    Canvas(modifier.weight(1f, true).height(thickness)) {
        drawLine(color, Offset(0f, center.y), Offset(size.width, center.y), thickness.toPx())
    }
}

@Composable
fun validateTextField(
    modifier: Modifier,
    title: String,
    labelRes: String,
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    errorMessage: String,
    maxLength: Int = Int.MAX_VALUE,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onFocusLost: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing.small),
    ) {
        Text(title, style = AppTypography.titleMedium)

        // Remembered per field instance, it holds the focus state seen at the previous callback.
        var hadFocus by remember { mutableStateOf(false) }

        // Input is cut before it reaches the caller: with maxLength 5, pasting "123456" delivers
        // "12345", while the default Int.MAX_VALUE leaves text whole.
        ValueField(
            value = value,
            onValueChange = { onValueChange(it.take(maxLength)) },
            // Focus loss is only reported once the field has actually been focused.
            modifier =
                Modifier.fillMaxWidth().onFocusChanged { focusState ->
                    if (hadFocus && !focusState.isFocused) {
                        // Focusing sets hadFocus to true, and the next blur calls onFocusLost and
                        // then clears hadFocus, so each focus-then-blur cycle reports exactly
                        // once.
                        onFocusLost()
                    }
                    hadFocus = focusState.isFocused
                },
            label = { Text(labelRes) },
            trailingIcon = trailingIcon,
            supportingText = { if (isError) Text(errorMessage) },
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
    }
}
