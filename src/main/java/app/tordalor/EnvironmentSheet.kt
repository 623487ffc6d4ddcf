/*
 * Builds a developer settings bottom sheet for choosing a service environment, a project prefix
 * and maintenance overrides, and for sending an impersonation request. EnvironmentSheet reads
 * TordaLorViewModel's state and hands plain values to SheetContent. SheetContent turns each user
 * choice into a callback, and EnvironmentSheet wraps that callback in a SettingsEvent for
 * submitAction. The values on screen always come back from the view model's state, so a tap
 * changes the display only once that state reflects it. SheetContent's only own state is three
 * saved flags that open nested sheets for the project prefix, per-section maintenance and
 * impersonation.
 */
package app.tordalor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.config.service.NoticeType
import app.config.service.ServiceEnvironment
import app.graphics.RowButton
import app.graphics.StatusIndicator
import ui.theme.Typography
import ui.dimens.spacing
import com.draratix.mobile.R
import response.MaintenanceResponse

/**
 * Keeps no visibility flag of its own: the caller owns sheetState and learns of a dismissal only
 * through onDismissRequest.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EnvironmentSheet(
  modifier: Modifier = Modifier,
  sheetState: SheetState,
  onDismissRequest: () -> Unit,
  onEnvironmentChanged: (String) -> Unit = EmptyStringCallback,
  viewModel: TordaLorViewModel = hiltViewModel(),
  containerColor: Color = MaterialTheme.colorScheme.surface,
  contentColor: Color = MaterialTheme.colorScheme.onSurface,
) {
  val viewState = viewModel.state.collectAsState()

  ModalBottomSheet(
    containerColor = containerColor,
    contentColor = contentColor,
    modifier = modifier.navigationBarsPadding(),
    onDismissRequest = onDismissRequest,
    sheetState = sheetState,
  ) {
    // The flow is collected outside the sheet but read here, inside the content lambda, so each
    // new state emission recomposes the sheet content that reads it.
    val viewStateValue by viewState
    // The caller's onEnvironmentChanged is not used for environment picks; it receives the text
    // submitted from the impersonate sheet, while environment, project and maintenance edits go to
    // the view model.
    SheetContent(
      serviceEnvironment = viewStateValue.serviceEnvironment,
      environmentOptions = viewStateValue.serviceEnvironmentOptions,
      projectPrefix = viewStateValue.projectPrefix,
      projectOptions = viewStateValue.projectPrefixOptions,
      isMaintenanceOverridden = viewStateValue.isMaintenanceOverridden,
      maintenanceState = viewStateValue.maintenanceOverrides,
      onEnvironmentChanged = { viewModel.submitAction(SettingsEvent.UpdateEnvironment(it)) },
      onProjectChanged = { viewModel.submitAction(SettingsEvent.UpdateProject(it)) },
      onMaintenanceOverridden = { viewModel.submitAction(SettingsEvent.UpdateMaintenanceOverride(it)) },
      onMaintenanceChanged = { viewModel.submitAction(SettingsEvent.UpdateMaintenanceState(it)) },
      onImpersonateUser = onEnvironmentChanged
    )
  }
}

/**
 * Stateless apart from the three visibility flags: it shows the values it is given and reports
 * each edit through the matching callback, leaving the update to the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ColumnScope.SheetContent(
  serviceEnvironment: ServiceEnvironment,
  environmentOptions: List<ServiceEnvironment>,
  onEnvironmentChanged: (ServiceEnvironment) -> Unit,
  projectPrefix: NoticeType,
  projectOptions: List<NoticeType>,
  onProjectChanged: (NoticeType) -> Unit,
  isMaintenanceOverridden: Boolean,
  onMaintenanceOverridden: (Boolean) -> Unit,
  maintenanceState: MaintenanceResponse,
  onMaintenanceChanged: (MaintenanceResponse) -> Unit,
  onImpersonateUser: (String) -> Unit,
) {

  // rememberSaveable keeps an open nested sheet open across activity recreation, and each flag
  // starts false from its init object, so all three sheets start closed.
  val showProjectSheet = rememberSaveable(init = DismissedFlagInit)
  val showMaintenanceSheet = rememberSaveable(init = OverrideFlagInit)
  val showImpersonateSheet = rememberSaveable(init = SheetVisibleFlagInit)

  // Project Sheet
  if (showProjectSheet.value) {
    // skipPartiallyExpanded makes the project sheet open fully, whereas the maintenance sheet
    // below uses the default sheet state.
    val localSheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
      onDismissRequest = { showProjectSheet.value = false },
      sheetState = localSheet,
      contentColor = MaterialTheme.colorScheme.onSurface,
    ) {
      Text(
        modifier = Modifier
          .align(Alignment.CenterHorizontally)
          .padding(horizontal = spacing.medium),
        text = "Project Prefix",
        style = Typography.displayMedium
      )
      // Picking a prefix does not close this sheet; the radio mark moves only when the
      // projectPrefix passed back in changes.
      EnvironmentDropdown(
        options = projectOptions,
        serviceEnvironment = projectPrefix,
        onSelected = { onProjectChanged(it) }
      )
    }
  }

  // Maintenance Sheet
  if (showMaintenanceSheet.value) {
    ModalBottomSheet(
      onDismissRequest = { showMaintenanceSheet.value = false },
      contentColor = MaterialTheme.colorScheme.onSurface,
    ) {
      Text(
        modifier = Modifier
          .align(Alignment.CenterHorizontally)
          .padding(horizontal = spacing.medium),
        text = "Section Maintenance",
        style = Typography.displayMedium
      )
      // Edits go straight to onMaintenanceChanged, and the sheet stays open until it is dismissed.
      MaintenanceButtons(
        state = maintenanceState,
        onChange = onMaintenanceChanged
      )
    }
  }

  // Only dismissal clears this flag; pressing Submit in the sheet leaves it open.
  if (showImpersonateSheet.value) {
    ImpersonateSheet(
      onDismissRequest = { showImpersonateSheet.value = false },
      onSubmit = onImpersonateUser
    )
  }

  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = spacing.medium),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The Spacer has no width but is 24dp tall, which keeps the row at least 24dp high.
    Spacer(modifier = Modifier.height(24.dp))
    Text(
      modifier = Modifier.padding(horizontal = spacing.extraSmall),
      text = stringResource(R.string.title),
      style = Typography.displayMedium
    )

    // Gives the Impersonate label the secondary colour, since it is plain Text inside the
    // IconButton.
    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.secondary) {
      IconButton(onClick = { showImpersonateSheet.value = true }) {
        Text("Impersonate")
      }
    }
  }

  // The service environments; the chosen one is kept and used by the network layer.
  EnvironmentDropdown(
    options = environmentOptions,
    serviceEnvironment = serviceEnvironment,
    onSelected = onEnvironmentChanged
  )

  // Maintenance edits have two levels: Override switches overriding on or off, and the rows after
  // it stay disabled until isMaintenanceOverridden is true.
  Column(modifier = Modifier.padding(start = spacing.medium)) {
    RowButton(onClick = { showProjectSheet.value = true }) {
      Text("Project Prefix: $projectPrefix")
    }

    // Sends the negation of the current value; for example, false sends true, and StatusIndicator
    // shows the new value once it comes back in isMaintenanceOverridden.
    RowButton(
      trailing = { StatusIndicator(isMaintenanceOverridden) },
      onClick = { onMaintenanceOverridden(!isMaintenanceOverridden) }
    ) {
      Text("Override")
    }

    // Sends a copy of the whole response with only outageStatus flipped; for example, outageStatus
    // false gives a copy with true, and every other field stays as it was.
    RowButton(
      trailing = { StatusIndicator(maintenanceState.outageStatus, enabled = isMaintenanceOverridden) },
      enabled = isMaintenanceOverridden,
      onClick = { onMaintenanceChanged(maintenanceState.copy(outageStatus = !maintenanceState.outageStatus)) }
    ) {
      Text("Toggle")
    }

    // Same pattern as the Toggle row, but it flips allStatus.
    RowButton(
      trailing = { StatusIndicator(maintenanceState.allStatus, enabled = isMaintenanceOverridden) },
      enabled = isMaintenanceOverridden,
      onClick = { onMaintenanceChanged(maintenanceState.copy(allStatus = !maintenanceState.allStatus)) }
    ) {
      Text("Forced")
    }

    // Opens the per-section sheet; the summary below prints the full response through its
    // toString.
    RowButton(
      enabled = isMaintenanceOverridden,
      onClick = { showMaintenanceSheet.value = true }
    ) {
      Column(verticalArrangement = Arrangement.spacedBy(spacing.small)) {
        Text("Section Maintenance", style = Typography.bodyLarge)
        ProvideTextStyle(Typography.bodyMedium) {
          Text(maintenanceState.toString())
        }
      }
    }
  }
}

/**
 * Reports the typed text through onSubmit; its modifier parameter is not applied to anything.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ImpersonateSheet(
  modifier: Modifier = Modifier,
  onDismissRequest: () -> Unit,
  onSubmit: (String) -> Unit
) {
  ModalBottomSheet(
    onDismissRequest = onDismissRequest,
    contentColor = MaterialTheme.colorScheme.onSurface,
  ) {
    // Held with remember rather than rememberSaveable, so the typed text is lost when the sheet
    // leaves composition or the activity is recreated.
    val email = remember { mutableStateOf("") }
    Text("Impersonate user")
    TextField(
      value = email.value,
      onValueChange = { email.value = it },
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
    )
    // Submits whatever is in the field, even an empty string, and does not dismiss the sheet.
    Button(onClick = { onSubmit(email.value) }) {
      Text("Submit")
    }
  }
}

/**
 * Each row flips one section flag on a copy of the response and passes the whole copy to onChange;
 * the rows' enabled state is never set here.
 */
@Composable
internal fun MaintenanceButtons(
  modifier: Modifier = Modifier,
  state: MaintenanceResponse,
  onChange: (MaintenanceResponse) -> Unit,
) {
  RowButton(
    trailing = { StatusIndicator(state.homeStatus) },
    onClick = { onChange(state.copy(homeStatus = !state.homeStatus)) }
  ) {
    Text("Home")
  }

  // The Account row flips alertsStatus.
  RowButton(
    trailing = { StatusIndicator(state.alertsStatus) },
    onClick = { onChange(state.copy(alertsStatus = !state.alertsStatus)) }
  ) {
    Text("Account")
  }

  // The Billing row flips billStatus.
  RowButton(
    trailing = { StatusIndicator(state.billStatus) },
    onClick = { onChange(state.copy(billStatus = !state.billStatus)) }
  ) {
    Text("Billing")
  }

  // The Usage row flips usageStatus.
  RowButton(
    trailing = { StatusIndicator(state.usageStatus) },
    onClick = { onChange(state.copy(usageStatus = !state.usageStatus)) }
  ) {
    Text("Usage")
  }
}

/**
 * A generic radio list reused for ServiceEnvironment and NoticeType values; a null
 * serviceEnvironment marks no row, unless an option is itself null.
 */
@Composable
private fun <T> EnvironmentDropdown(
  modifier: Modifier = Modifier,
  serviceEnvironment: T?,
  options: List<T>,
  onSelected: (T) -> Unit
) {
  LazyColumn(modifier = modifier) {
    // Each row's label is the option's toString. A row shows as selected when its option equals
    // serviceEnvironment. The RadioButton has a null onClick, so a tap on the whole item calls
    // onSelected.
    items(options) { option ->
      DropdownMenuItem(
        text = { Text(option.toString()) },
        onClick = { onSelected(option) },
        leadingIcon = { RadioButton(selected = option == serviceEnvironment, onClick = null) }
      )
    }
  }
}
