package registration.validate

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.billing.nav.PopToRouteAction
import app.modalsheet.ItemRegistry
import app.modalsheet.NoOpCallback2
import app.ui.AppTopBar
import app.ui.NavigationIcon
import com.draratix.mobile.R
import ui.dimens.spacing

/** The validate screen for the view model's state; its events go to the view model, NavigateUp pops. */
@Composable
fun ValidateContent(state: RegistrationValidateViewState, pop: PopToRouteAction, viewModel: RegistrationValidateViewModel) {
    val actions = remember(viewModel, pop) { ValidateScreenActions(viewModel, pop) }
    validateScaffold(state, actions)
}

/** The error feedback as a dialog; dismissing it clears the feedback. */
@Composable
fun ErrorDialog(viewModel: RegistrationValidateViewModel, action: RegistrationValidateViewModel.Action.Error) {
    val dismiss = { viewModel.submitAction(ValidationEvent.ClearErrors) }
    AlertDialog(
        onDismissRequest = dismiss,
        title = { Text(action.title.asString()) },
        text = { Text(action.body.asString()) },
        confirmButton = { TextButton(onClick = dismiss) { Text(stringResource(R.string.ok)) } },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TopBar(onAction: ValidationEventHandler) =
    AppTopBar(stringResource(R.string.activate_account), { onAction.onEvent(ValidationEvent.NavigateUp) }, NavigationIcon.CLOSE)

/** Continue, disabled while a request is out. */
@Composable
internal fun BottomBar(onAction: ValidationEventHandler, viewState: RegistrationValidateViewState) =
    Button(
        onClick = { onAction.onEvent(ValidationEvent.Continue) },
        enabled = !viewState.isSubmitting,
        modifier = Modifier.fillMaxWidth().padding(spacing.medium),
    ) { ValidateScreenLambdas.stickyFooterButton() }

/** The sheet that shows where the account number is printed. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ValidationTypeSheet(
    visible: MutableState<Boolean>,
    sheetState: SheetState,
    viewState: RegistrationValidateViewState,
    onAction: ValidationEventHandler,
) {
    if (!visible.value) return
    ModalBottomSheet(onDismissRequest = { visible.value = false }, sheetState = sheetState) {
        ValidateScreenLambdas.validationHeader(this)
        TextButton(onClick = { visible.value = false }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.common_cancel))
        }
    }
}

@Composable
internal fun ColumnScope.OverviewContent(
    viewState: RegistrationValidateViewState,
    onAction: ValidationEventHandler,
    sheetVisible: MutableState<Boolean>,
) = AccountSwitcherContent(viewState, onAction, sheetVisible)

/** One step of the step indicator. */
@Composable
internal fun RowScope.RenderDivider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.outlineVariant,
    thickness: Dp = 4.dp,
) = verticalSpacer(modifier, color, thickness)

/** The two ways to identify the customer: phone (segment 0) or account number (segment 1). */
object SegmentedControlLambda : (ItemRegistry) -> Unit {
    override fun invoke(items: ItemRegistry) {
        items.register(NoOpCallback2) { Text(stringResource(R.string.validation_by_text)) }
        items.register(NoOpCallback2, ValidateScreenLambdas.itemLabelTwo)
    }
}

class ValidationTypeSelectedLambda(val callback: ValidationEventHandler) : (Int) -> Unit {
    override fun invoke(index: Int) = callback.onEvent(
        ValidationEvent.SelectValidationType(if (index == 0) ValidationType.PHONE_SSN else ValidationType.ACCT_SSN))
}

class PhoneTextChangedHandler(val callback: ValidationEventHandler) : (String) -> Unit {
    override fun invoke(it: String) = callback.onEvent(ValidationEvent.UpdatePhoneNumber(it))
}

class PhoneValidateAction(val callback: ValidationEventHandler) : () -> Unit {
    override fun invoke() = callback.onEvent(ValidationEvent.ValidatePhoneNumber)
}

class FormSsnTextChangedHandler(val callback: ValidationEventHandler) : (String) -> Unit {
    override fun invoke(it: String) = callback.onEvent(ValidationEvent.UpdateSsn(it))
}

class FormSsnGoHandler(val callback: ValidationEventHandler) : (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope) = callback.onEvent(ValidationEvent.Continue)
}
