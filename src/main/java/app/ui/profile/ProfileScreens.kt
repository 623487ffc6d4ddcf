/*
 * Builds the guest outage report screen in Compose. ProfileScreen gets a view model, collects its
 * view state and alert flow, and hands the state to ViewStateContent. ViewStateContent lays out an
 * account header, an optional meter-check section and the report fields inside a scaffold with a
 * back bar and a submit button. Every input becomes a GuestAction sent through one onEvent
 * callback, which ProfileScreen forwards with the navigation handler to the view model. The child
 * composables keep no state of their own and only show what they are passed.
 */
package app.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draratix.mobile.R
import app.billing.nav.ReportCompleteAction
import app.render.NavEventHandler
import app.ui.common.AlertDialogHost
import app.ui.common.AlertState
import app.ui.common.rememberPhoneNumberTransformation
import app.ui.common.spacing
import app.modalsheet.AppScaffold
import app.ui.components.AppTextField
import app.ui.components.AppTopBar
import app.ui.components.FootnoteText
import app.ui.components.PrimaryButton
import app.ui.components.SegmentedSelector
import ui.theme.AppTheme
import app.ui.theme.BodyTextStyle
import app.ui.theme.HeaderTextStyle
import app.ui.theme.InputTextStyle
import app.ui.theme.LabelTextStyle
import app.ui.theme.SubtitleTextStyle
import app.ui.theme.TitleTextStyle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Shows the account line and the address line as one merged accessibility node. Each Text replaces
 * its spoken text with the raw value, so a screen reader hears the account number without the
 * formatted string around it, and the subtitle without the appended "...".
 */
@Composable
fun TitleWithSubtitle(modifier: Modifier = Modifier, title: String, subtitle: String) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.small)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
    ) {
        Text(
            text = stringResource(R.string.outage_status_account, title),
            modifier = Modifier.semantics { contentDescription = title },
            style = TitleTextStyle
        )
        Text(
            text = subtitle + "...",
            modifier = Modifier.semantics { contentDescription = subtitle },
            style = SubtitleTextStyle
        )
    }
}

/**
 * Stateless layout of the report form. It reads only viewState and turns every button, checkbox,
 * selector and field change into a GuestAction passed to onEvent.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun ViewStateContent(viewState: GuestOutageReportViewState, onEvent: (GuestAction) -> Unit) {
    AppScaffold(
        topBar = { scrollBehavior ->
            AppTopBar(
                title = stringResource(R.string.outage_report_title),
                onNavigateBack = { onEvent(GuestAction.NavigateBack) },
                scrollBehavior = scrollBehavior
            )
        },
        bottomBar = {
            PrimaryButton(
                enabled = viewState.submitEnabled,
                loading = viewState.isSubmitting,
                onClick = { onEvent(GuestAction.Submit) }
            ) {
                Text(stringResource(R.string.submit))
            }
        }
    ) {
        // The header is skipped while the state has no account. A null address is shown as an
        // empty subtitle, which still gets the "..." suffix.
        viewState.account?.let { account ->
            TitleWithSubtitle(title = account.accountNumber, subtitle = account.address ?: "")
        }
        if (viewState.showToggleSection) {
            // isError is fixed to true here, so the meter-check panel always shows its header and
            // divider whenever it is visible.
            ToggleRow(
                checked = viewState.toggleChecked,
                enabled = viewState.toggleEnabled,
                readOnly = viewState.toggleReadOnly,
                isError = true,
                onChange = { onEvent(GuestAction.CheckboxChanged(it)) }
            )
            HorizontalDivider()
        }
        val fieldOptions = viewState.fieldOptions
        // Fields are passed by position: title feeds the phone number field, label the extension
        // field and placeholder the comments field. fieldOptions.readOnly decides whether the
        // extension field appears, and fieldOptions.isError decides whether the comments field
        // does.
        LabeledFields(
            index = viewState.selectedIndex,
            title = viewState.title,
            label = viewState.label,
            placeholder = viewState.placeholder,
            enabled = fieldOptions.enabled,
            readOnly = fieldOptions.readOnly,
            isError = fieldOptions.isError,
            onSelect = { onEvent(GuestAction.IndexSelected(it)) },
            onChange = { onEvent(GuestAction.TitleChanged(it)) },
            onClear = { onEvent(GuestAction.LabelChanged(it)) },
            onDone = { onEvent(GuestAction.PlaceholderChanged(it)) }
        )
        HorizontalDivider()
        FootnoteText(
            text = stringResource(R.string.outage_status_emergency),
            modifier = Modifier.padding(MaterialTheme.spacing.medium),
            style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSurface)
        )
    }
}

/**
 * The default view model comes from Hilt's assisted factory. The factory lambda runs only when the
 * model is first created, so a later navController reaches the model only through the SideEffect
 * below.
 */
@Composable
fun ProfileScreen(
    navEvents: NavEventHandler,
    navController: ReportCompleteAction,
    viewModel: GuestOutageReportViewModel =
        hiltViewModel<GuestOutageReportViewModel, GuestOutageReportViewModel.Factory> { factory ->
            factory.create(navController)
        }
) {
    // the model outlives a turned phone's screen: a report completes on this screen's navigation, not the old one's
    SideEffect { viewModel.messageEvents = navController }
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    // Hidden is used until the alert flow delivers a value, so no dialog shows before the first
    // emission.
    val alertState by viewModel.alertState.collectAsStateWithLifecycle(initialValue = AlertState.Hidden)
    // A local flag, so the user can close the dialog without changing the view model's alertState.
    var showAlert by remember { mutableStateOf(false) }
    // Keyed on alertState, so the flag is reset only when the state changes. After a dismiss, the
    // same alert does not reopen. A different non-hidden state opens the dialog, and Hidden closes
    // it.
    LaunchedEffect(alertState) {
        showAlert = alertState != AlertState.Hidden
    }
    if (showAlert) {
        AppTheme {
            AlertDialogHost(alertState = alertState, onDismiss = { showAlert = false })
        }
    }
    AppTheme {
        // Each action is sent together with navEvents, so the view model can navigate in response
        // to it.
        ViewStateContent(viewState = viewState, onEvent = { action -> viewModel.onEvent(action, navEvents) })
    }
}

/**
 * Shows the meter-check result as an animated icon with a message. When the check failed and the
 * section is enabled, it adds a panel where the user confirms the breakers. checked, enabled and
 * readOnly all come from the caller; this composable stores nothing.
 */
@Composable
fun ToggleRow(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean,
    readOnly: Boolean,
    isError: Boolean,
    onChange: (Boolean) -> Unit
) {
    // The asset is chosen from checked, so a change of result loads a different composition. Its
    // value stays null while it loads.
    val compositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            when (checked) {
                true -> R.raw.outage_meter_check_ok
                false -> R.raw.outage_meter_check_failed
            }
        )
    )
    // A passed check loops for Int.MAX_VALUE iterations, which in practice never ends. A failed
    // check plays once.
    val animationState = animateLottieCompositionAsState(
        composition = compositionResult.value,
        iterations = when (checked) {
            true -> Int.MAX_VALUE
            false -> 1
        }
    )
    Column(
        modifier = modifier
            .padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.large)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)) {
            // Progress is passed as a lambda, so the animation reads each frame's value itself
            // instead of recomposing this row on every frame.
            LottieAnimation(
                composition = compositionResult.value,
                progress = { animationState.progress },
                modifier = Modifier.size(20.dp)
            )
            Text(
                text = stringResource(
                    when (checked) {
                        true -> R.string.outage_meter_check_ok
                        false -> R.string.outage_meter_check_failed
                    }
                )
            )
        }
        // The panel needs both a failed check and an enabled section. Once the caller passes
        // checked as true, the panel and its checkbox disappear.
        if (!checked && enabled) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(DividerDefaults.Thickness, DividerDefaults.color)
                    .padding(horizontal = MaterialTheme.spacing.small, vertical = MaterialTheme.spacing.medium),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Here isError only adds the header and the divider; it applies no error styling.
                if (isError) {
                    Text(
                        text = stringResource(R.string.outage_meter_check_header),
                        modifier = Modifier.padding(top = MaterialTheme.spacing.small),
                        style = HeaderTextStyle
                    )
                    HorizontalDivider()
                }
                Text(
                    text = stringResource(R.string.outage_meter_check_body),
                    textAlign = TextAlign.Center,
                    style = BodyTextStyle
                )
                // The whole row toggles the checkbox; the checkbox itself has no handler.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .minimumInteractiveComponentSize()
                        .toggleable(
                            value = readOnly,
                            role = Role.Checkbox,
                            onValueChange = { onChange(!readOnly) }
                        ),
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
                ) {
                    // The box shows readOnly, not checked. For example, with readOnly false, a tap
                    // on the row calls onChange(true), and the box turns on only after the caller
                    // passes readOnly as true.
                    Checkbox(checked = readOnly, onCheckedChange = null)
                    Text(text = stringResource(R.string.outage_meter_breakers_checked), style = LabelTextStyle)
                }
            }
        }
    }
}

/**
 * Report inputs: a light-status selector, a phone number, an optional extension and optional
 * comments. Every value is owned by the caller, and each change goes back through its own callback
 * without being stored here.
 */
@Composable
fun LabeledFields(
    modifier: Modifier = Modifier,
    index: Int,
    title: String,
    label: String,
    placeholder: String,
    enabled: Boolean,
    readOnly: Boolean,
    isError: Boolean,
    onSelect: (Int) -> Unit,
    onChange: (String) -> Unit,
    onClear: (String) -> Unit,
    onDone: (String) -> Unit
) {
    Column(
        modifier = modifier.padding(
            horizontal = MaterialTheme.spacing.medium,
            vertical = MaterialTheme.spacing.large
        ),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
    ) {
        Text(text = stringResource(R.string.outage_report_light_status_label))
        // The same enabled flag is returned for every segment, so the selector is either wholly
        // enabled or wholly disabled.
        SegmentedSelector(
            selectedIndex = index,
            onSelect = { onSelect(it) },
            isItemEnabled = { enabled }
        )
        Text(
            text = stringResource(R.string.outage_report_contact_label),
            modifier = Modifier.padding(top = MaterialTheme.spacing.medium)
        )
        // The visual transformation changes only how the number is displayed. onChange receives
        // the text as typed, without formatting.
        AppTextField(
            value = title,
            onValueChange = { onChange(it) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = InputTextStyle,
            label = { Text(stringResource(R.string.phone_number)) },
            isError = false,
            visualTransformation = rememberPhoneNumberTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
        )
        // The extension field exists only while readOnly is true. Hiding it does not clear label;
        // the caller keeps whatever value it last had.
        if (readOnly) {
            AppTextField(
                value = label,
                onValueChange = { onClear(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MaterialTheme.spacing.medium),
                textStyle = InputTextStyle,
                label = { Text(stringResource(R.string.phone_extension)) },
                isError = false,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
        }
        if (isError) {
            Text(
                text = stringResource(R.string.outage_report_comments_label),
                modifier = Modifier.padding(top = MaterialTheme.spacing.medium)
            )
            // The counter shows placeholder.length in UTF-16 units, so "abc" shows 3 and an emoji
            // can count as 2. No length limit is enforced here.
            AppTextField(
                value = placeholder,
                onValueChange = { onDone(it) },
                modifier = Modifier.fillMaxWidth(),
                textStyle = InputTextStyle,
                label = { Text(stringResource(R.string.comments)) },
                supportingText = { Text(text = placeholder.length.toString()) },
                isError = false,
                minLines = 3
            )
        }
    }
}
