package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.draratix.mobile.R

/** Icon at the start of the top bar. */
enum class NavigationIcon { NONE, BACK, CLOSE, FULL_SCREEN }

/** Top bar with a title and an optional back or close icon that calls onNavigationClick. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    title: String,
    onNavigationClick: () -> Unit,
    navigationIcon: NavigationIcon = NavigationIcon.BACK,
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            if (navigationIcon != NavigationIcon.NONE) {
                IconButton(onClick = onNavigationClick) {
                    Icon(
                        if (navigationIcon == NavigationIcon.CLOSE) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(if (navigationIcon == NavigationIcon.CLOSE) R.string.close else R.string.abc_action_bar_up_description),
                    )
                }
            }
        },
        scrollBehavior = scrollBehavior,
    )
}

/** The app's switch; a null onCheckedChange makes it show state only. */
@Composable
fun AppSwitch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier) {
    Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier)
}
