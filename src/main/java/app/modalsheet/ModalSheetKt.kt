/*
 * Wraps Material3's ModalBottomSheet so each sheet gets a padded header slot in the heading text
 * style, then a primary-coloured divider, then a vertically scrolling body in the body text style.
 * Callers pass the header as sheetContent and the body as content. The other parameters go
 * straight through to ModalBottomSheet unchanged.
 */
package app.modalsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dimens.appDimens as appDimensions
import ui.style.TextStyles as AppTextStyles

/**
 * Passing null for dragHandle shows no handle at all. onDismissRequest is only forwarded, so the
 * caller must stop composing this sheet in response to it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun modalSheet(
    onDismissRequest: () -> Unit,
    sheetContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    containerColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = MaterialTheme.colorScheme.onSurface,
    scrimColor: Color = BottomSheetDefaults.ScrimColor,
    dragHandle: @Composable (() -> Unit)? = { BottomSheetDefaults.DragHandle() },
    content: @Composable () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = containerColor,
        contentColor = contentColor,
        scrimColor = scrimColor,
        dragHandle = dragHandle,
    ) {
        // Fixed header above the divider, scrollable body below it
        ProvideTextStyle(AppTextStyles.heading) {
            // Padding is applied only around the header. This function adds no padding to the body
            // below the divider.
            Box(modifier = Modifier.padding(appDimensions().sheetPadding)) {
                sheetContent()
            }
        }
        HorizontalDivider(color = MaterialTheme.colorScheme.primary)
        // The scroll state is remembered inside this function, so the body keeps its scroll
        // position across recomposition but starts again from the top each time the sheet
        // re-enters composition. Callers cannot read or drive this state.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            ProvideTextStyle(AppTextStyles.body) {
                content()
            }
        }
    }
}
