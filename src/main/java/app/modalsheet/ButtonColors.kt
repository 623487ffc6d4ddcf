package app.modalsheet

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

enum class ButtonVariant { Primary, Secondary, Tertiary }

data class ButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val borderColor: Color?,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
    val disabledBorderColor: Color?,
)

/** The button palettes, taken from the theme's colour scheme. */
object ThemeColors {
    @Composable
    fun lightColors() = MaterialTheme.colorScheme.run {
        ButtonColors(primary, onPrimary, null, onSurface.copy(alpha = 0.12f), onSurface.copy(alpha = 0.38f), null)
    }

    @Composable
    fun darkColors() = MaterialTheme.colorScheme.run {
        ButtonColors(Color.Transparent, primary, primary, Color.Transparent, onSurface.copy(alpha = 0.38f), onSurface.copy(alpha = 0.12f))
    }

    @Composable
    fun disabledColors() = MaterialTheme.colorScheme.run {
        ButtonColors(Color.Transparent, primary, null, Color.Transparent, onSurface.copy(alpha = 0.38f), null)
    }
}
