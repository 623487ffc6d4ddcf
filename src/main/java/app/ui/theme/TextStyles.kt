package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

/** Text styles of the contact and profile screens, taken from the current Material theme. */
val TitleTextStyle: TextStyle
    @Composable @ReadOnlyComposable get() = MaterialTheme.typography.titleMedium

val BodyTextStyle: TextStyle
    @Composable @ReadOnlyComposable get() = MaterialTheme.typography.bodyMedium

val LinkTextStyle: TextStyle
    @Composable @ReadOnlyComposable get() = MaterialTheme.typography.bodyMedium.copy(textDecoration = TextDecoration.Underline)

val SubtitleTextStyle: TextStyle
    @Composable @ReadOnlyComposable get() = MaterialTheme.typography.bodyMedium

val HeaderTextStyle: TextStyle
    @Composable @ReadOnlyComposable get() = MaterialTheme.typography.titleSmall

val LabelTextStyle: TextStyle
    @Composable @ReadOnlyComposable get() = MaterialTheme.typography.labelLarge

val InputTextStyle: TextStyle
    @Composable @ReadOnlyComposable get() = MaterialTheme.typography.bodyLarge
