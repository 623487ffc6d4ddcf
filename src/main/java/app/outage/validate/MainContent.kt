/*
 * Shows up to two overlays for the validation screen: the account-number help sheet while
 * showDialog is true, and an error alert while uiState.showErrorDialog is true. Both can be on
 * screen at once.
 */
package app.outage.validate

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.modalsheet.InfoModalSheet

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun MainContent(
    sheetState: SheetState,
    uiState: OutageFooterClickListener,
    onEvent: (DialogEvent) -> Unit,
    showDialog: MutableState<Boolean>
) {
    if (showDialog.value) {

        InfoModalSheet(
            onDismiss = remember { SwitchedAction(0, showDialog) },
            title = ComposableLambdas.title,
            sheetState = sheetState,
            content = ComposableLambdas.infoModalSheet
        )
    }
    if (uiState.showErrorDialog) {
        // Tapping outside the alert and pressing its confirm button both send CloseErrorDialog,
        // because ReloadClickHandler emits the same event as CloseErrorClickHandler.
        AlertDialog(
            onDismissRequest = remember(onEvent) { CloseErrorClickHandler(onEvent) },
            confirmButton = {
                TextButton(
                    onClick = remember(onEvent) { ReloadClickHandler(onEvent) },
                    content = ComposableLambdas.textButton
                )
            },
            title = ComposableLambdas.subtitle,
            text = ComposableLambdas.snackbar
        )
    }
}
