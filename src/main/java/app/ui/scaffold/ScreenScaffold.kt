package app.ui.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A screen with a top bar (navigation icon and title) over its content. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenScaffold(
    navigationIcon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    containerColor: Color,
    content: @Composable () -> Unit,
) {
    Scaffold(
        topBar = { TopAppBar(title = title, navigationIcon = navigationIcon) },
        containerColor = containerColor,
    ) { insets -> Box(Modifier.padding(insets)) { content() } }
}
