package app.modalsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A bottom sheet with a title and an information body. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InfoModalSheet(
    onDismiss: () -> Any?,
    title: @Composable () -> Unit,
    sheetState: SheetState,
    content: @Composable ColumnScope.() -> Unit,
) {
    ModalBottomSheet(onDismissRequest = { onDismiss() }, sheetState = sheetState) {
        title()
        content()
    }
}

/** A message line in a dialog. */
@Composable
fun Snackbar(message: String) {
    Text(message)
}
