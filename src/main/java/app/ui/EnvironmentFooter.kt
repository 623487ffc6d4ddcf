package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Version line at the foot of Splash and Landing: version (build), plus the service environment
 * outside release builds. Tapping it opens the environment panel.
 */
@Composable
fun EnvironmentFooter(
    modifier: Modifier,
    isRelease: Boolean,
    versionName: String,
    environment: Any?,
    versionCode: String,
    buildInfo: String?,
    onClick: () -> Unit,
) {
    val text = buildString {
        append(versionName).append(" (").append(versionCode).append(')')
        if (!isRelease) {
            append(' ').append(environment)
            if (!buildInfo.isNullOrEmpty()) append(' ').append(buildInfo)
        }
    }
    Text(
        text = text,
        modifier = modifier.clickable(onClick = onClick).padding(8.dp),
        style = MaterialTheme.typography.labelSmall,
    )
}
