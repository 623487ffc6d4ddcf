/*
 * Builds three header bars for sheets that share one navigation-icon rule: BACK shows an arrow
 * button, FULL_SCREEN shows a close button, and NONE or any other NavigationIcon value shows no
 * button. outageSheet and titledSheet each put a top app bar above a primary-coloured divider in a
 * Column. sheetBody is a single bar with a transparent background, no visible title and no
 * divider. In all three, the content lambda fills the bar's trailing actions row, and onClick is
 * attached to whichever navigation button is shown.
 */
package app.modalsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import app.ui.NavigationIcon
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import com.draratix.mobile.R

/**
 * The title is fixed text, so the only inputs that vary per call are the icon choice, its click
 * handler and the action items.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun outageSheet(
    modifier: Modifier = Modifier,
    state: NavigationIcon = NavigationIcon.BACK,
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit = {},
) {
    Column(modifier = modifier) {
        TopAppBar(
            title = {
                Text(text = "Outage")
            },
            navigationIcon = {
                when (state) {
                    NavigationIcon.BACK -> {
                        // A null onClick falls back to an empty lambda. The button is still shown
                        // and accepts touches, but tapping it does nothing.
                        IconButton(onClick = onClick ?: {}) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                    NavigationIcon.FULL_SCREEN -> {
                        IconButton(onClick = onClick ?: {}) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    }
                    // Here the navigation slot stays empty, and the bar lays out its title with no
                    // leading button.
                    NavigationIcon.NONE -> {
                        Unit
                    }
                    else -> {
                        Unit
                    }
                }
            },
            actions = content,
        )
        HorizontalDivider(color = MaterialTheme.colorScheme.primary)
    }
}

/**
 * The title comes from the caller and is marked as a heading for accessibility services. Unlike
 * outageSheet, this bar also accepts a scroll behavior.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun titledSheet(
    title: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    state: NavigationIcon = NavigationIcon.BACK,
    content: @Composable RowScope.() -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null,
){
    Column(modifier = modifier) {
        // MediumTopAppBar collapses from its taller form toward a single row only when a
        // scrollBehavior is passed and its nestedScrollConnection is attached to a scrolling
        // container. When scrollBehavior is null, the bar stays expanded.
        MediumTopAppBar(
            title = {
                Text(
                    text = title,
                    modifier = Modifier.semantics { heading() },
                )
            },
            navigationIcon = {
                when (state) {
                    NavigationIcon.BACK -> {
                        IconButton(onClick = onClick ?: {}) {
                            // These icons take localized content descriptions from string
                            // resources, so screen readers can announce the navigation buttons.
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.abc_action_bar_up_description))
                        }
                    }
                    NavigationIcon.FULL_SCREEN -> {
                        IconButton(onClick = onClick ?: {}) {
                            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
                        }
                    }
                    NavigationIcon.NONE -> {
                        Unit
                    }
                    else -> {
                        Unit
                    }
                }
            },
            actions = content,
            scrollBehavior = scrollBehavior,
        )
        HorizontalDivider(color = MaterialTheme.colorScheme.primary)
    }
}


/**
 * Gives a sheet body the same navigation button and action items as the header bars, but with no
 * title or background. Whatever is drawn behind the bar stays visible. The extra opt-in covers the
 * invisibleToUser semantics call.
 */
@OptIn(ExperimentalMaterial3Api::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
fun sheetBody(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    state: NavigationIcon = NavigationIcon.BACK,
    content: @Composable RowScope.() -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null,
)  {
    TopAppBar(
        // Empty title, hidden from accessibility services
        title = {
            Text(
                text = "",
                modifier =
                    Modifier.semantics {
                        invisibleToUser()
                    },
            )
        },
        modifier = modifier,
        navigationIcon = {
            when (state) {
                NavigationIcon.BACK -> {
                    IconButton(onClick = onClick ?: {}) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
                NavigationIcon.FULL_SCREEN -> {
                    IconButton(onClick = onClick ?: {}) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
                NavigationIcon.NONE -> {
                    Unit
                }
                else -> {
                    Unit
                }
            }
        },
        actions = content,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
        scrollBehavior = scrollBehavior,
    )
}
