package app.modalsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll

/** Screen host: a top bar (given the scroll behaviour), a bottom bar, snackbars, a sheet or dialog slot and the content column. */
@OptIn(ExperimentalMaterial3Api::class)
object ComposeHost {
    @Composable
    operator fun invoke(
        topBar: @Composable () -> Unit = {},
        bottomBar: @Composable () -> Unit = {},
        sheetContent: @Composable () -> Unit = {},
        snackbar: @Composable () -> Unit = {},
        contentSheet: @Composable (TopAppBarScrollBehavior) -> Unit = {},
        scrollable: Boolean = true,
        edgeToEdge: Boolean = false,
        containerColor: Color = MaterialTheme.colorScheme.background,
        contentColor: Color = contentColorFor(containerColor),
        content: @Composable ColumnScope.() -> Unit,
    ) {
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
        sheetContent()
        Scaffold(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = { topBar(); contentSheet(scrollBehavior) },
            bottomBar = bottomBar,
            snackbarHost = snackbar,
            containerColor = containerColor,
            contentColor = contentColor,
        ) { insets ->
            val modifier = if (edgeToEdge) Modifier.fillMaxSize() else Modifier.padding(insets).fillMaxSize()
            Column(if (scrollable) modifier.verticalScroll(rememberScrollState()) else modifier, content = content)
        }
    }

    /** The same host with the slots named as the outage validate screen names them. */
    @Composable
    fun Render(
        dialogVerticalOffset: @Composable (TopAppBarScrollBehavior) -> Unit = {},
        mainContent: @Composable () -> Unit = {},
        errorMessageContent: @Composable () -> Unit = {},
        footerContent: @Composable ColumnScope.() -> Unit,
    ) = invoke(contentSheet = dialogVerticalOffset, sheetContent = mainContent, bottomBar = errorMessageContent, content = footerContent)

    /** The same host with the slots named as the budget billing sheets name them: title bar, sticky footer, body. */
    @Composable
    fun Render(
        titleContent: @Composable (TopAppBarScrollBehavior) -> Unit,
        content: @Composable () -> Unit,
        footer: @Composable () -> Unit,
    ) = invoke(contentSheet = titleContent, bottomBar = content) { footer() }
}
