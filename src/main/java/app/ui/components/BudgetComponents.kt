package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.modalsheet.PrimaryStickyFooter
import app.modalsheet.SecondaryButton
import app.modalsheet.TertiaryButton

typealias ButtonSize = app.modalsheet.ButtonSize

/** The Budget Billing screens' scaffold: app.modalsheet.AppScaffold with its dialog slot named dialogs. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScaffold(
    topBar: @Composable (TopAppBarScrollBehavior) -> Unit,
    bottomBar: @Composable () -> Unit = {},
    dialogs: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) = app.modalsheet.AppScaffold(topBar = topBar, bottomBar = bottomBar, dialog = dialogs, content = content)

/** Account number over the service address. */
@Composable
fun AccountHeader(accountNumber: String, address: String) = Column {
    Text(accountNumber, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface)
    Text(address, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** An information dialog closed by its OK button or by dismissing it. */
@Composable
fun AppAlertDialog(onDismissRequest: () -> Unit, title: @Composable () -> Unit, text: @Composable () -> Unit) =
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(android.R.string.ok)) } },
        title = title,
        text = text,
    )

@Composable
fun AppOutlinedButton(onClick: () -> Unit, content: @Composable () -> Unit) =
    SecondaryButton(Modifier, onClick, ButtonSize.Large, content = content)

@Composable
fun AppTextButton(onClick: () -> Unit, size: ButtonSize, content: @Composable () -> Unit) =
    TertiaryButton(onClick = onClick, size = size, content = content)

/** The screen's bottom action: an icon and a label, a spinner while loading. */
@Composable
fun BottomBarButton(
    modifier: Modifier?,
    isLoading: Boolean,
    disabled: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    text: @Composable () -> Unit,
) = PrimaryStickyFooter(onClick, modifier ?: Modifier, enabled = !disabled, isLoading = isLoading, icon = icon) { text() }
