/*
 * Builds the app's Material 3 theme from the palette objects and the app's Typography object. It
 * defines a five-step shape scale, a type scale whose Material roles are filled from app styles
 * with different names, and three color schemes: light, high-contrast and stock dark. AppTheme
 * picks a scheme and nests MaterialTheme inside a CompositionLocalProvider, so descendants read
 * colors, type and shapes from MaterialTheme, and spacing and the contrast flag from the two
 * locals.
 */
package ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color


/**
 * Static local: providing a new value recomposes the whole subtree rather than tracking reads;
 * outside AppTheme it falls back to a default Spacing.
 */
val LocalSpacing = staticCompositionLocalOf { Spacing() }
/**
 * Read-tracked local, so only readers recompose when the flag changes; false outside AppTheme.
 */
val LocalHighContrast = compositionLocalOf { false }

/**
 * As a data class built from defaults, this equals LocalSpacing's fallback value.
 */
val spacing = Spacing()

/**
 * Positional order is extraSmall, small, medium, large, extraLarge; the Int overload is a percent
 * of the shape's shorter side, so a 40dp-tall chip with the medium shape gets 4dp corners.
 */
private val cornerShapes = Shapes(
    RoundedCornerShape(2),
    RoundedCornerShape(4),
    RoundedCornerShape(10),
    RoundedCornerShape(16),
    RoundedCornerShape(28),
)
/**
 * Fully qualified because the app's Typography object shadows Material's class; e.g. Material
 * bodyLarge gets titleSmall (17sp on 24sp), while displayLarge, displayMedium, headlineLarge,
 * labelMedium and labelSmall keep Material defaults.
 */
private val typography = androidx.compose.material3.Typography(
    displaySmall = Typography.displayLarge,
    headlineMedium = Typography.displayMedium,
    headlineSmall = Typography.displaySmall,
    titleLarge = Typography.headlineLarge,
    titleMedium = Typography.headlineMedium,
    titleSmall = Typography.titleLarge,
    bodyLarge = Typography.titleSmall,
    bodyMedium = Typography.bodyLarge,
    bodySmall = Typography.labelLarge,
    labelLarge = Typography.titleMedium

)

private val lightScheme: ColorScheme = lightColorScheme(

    primary = TertiaryColors.colorSeven,
    onPrimary = AppColors.base,
    primaryContainer = AppColors.borderSubtle,
    onPrimaryContainer = TertiaryColors.colorSeven,
    inversePrimary = ErrorColors.colorTen,
    secondary = PrimaryColors.colorOne,
    onSecondary = AppColors.base,
    secondaryContainer = AppColors.base,
    onSecondaryContainer = PrimaryColors.colorThree,
    background = AppColors.backdrop,
    onBackground = AppColors.contentMuted,
    surface = AppColors.base,
    onSurface = AppColors.content,
    surfaceVariant = AppColors.backdrop,
    onSurfaceVariant = AppColors.contentMuted,
    inverseSurface = TertiaryColors.colorSeven,
    inverseOnSurface = AppColors.base,
    error = SurfaceColors.colorFourteen,
    onError = AppColors.base,
    errorContainer = SurfaceColors.colorSixteen,
    onErrorContainer = SurfaceColors.colorFourteen,
    outline = AppColors.border,
    outlineVariant = AppColors.borderSubtle,
    surfaceDim = AppColors.border,
)

/**
 * Built on darkColorScheme, so unset roles take dark defaults; surface is base at 20% alpha,
 * letting the colorSeven background show through.
 */
private val contrastScheme: ColorScheme = darkColorScheme(

    primary = AppColors.base,
    onPrimary = TertiaryColors.colorSeven,
    primaryContainer = AppColors.borderSubtle,
    onPrimaryContainer = TertiaryColors.colorSeven,
    inversePrimary = ErrorColors.colorTen,
    secondary = AppColors.base,
    onSecondary = PrimaryColors.colorOne,
    secondaryContainer = Color.Transparent,
    onSecondaryContainer = PrimaryColors.colorThree,
    background = TertiaryColors.colorSeven,
    onBackground = AppColors.base,
    surface = AppColors.base.copy(alpha = 0.20f),
    onSurface = AppColors.base,
    surfaceVariant = Color.Transparent,
    onSurfaceVariant = AppColors.base,
    inverseSurface = AppColors.base,
    inverseOnSurface = AppColors.contentMuted,
    error = SurfaceColors.colorFourteen,
    onError = AppColors.base,
    errorContainer = SurfaceColors.colorSixteen,
    onErrorContainer = SurfaceColors.colorFourteen,
    outline = AppColors.base,
    outlineVariant = AppColors.borderSubtle.copy(alpha = 0.30f),
    surfaceDim = AppColors.borderSubtle.copy(alpha = 0.30f),

)

/**
 * Material's default dark colors only; no palette value is applied.
 */
private val darkScheme: ColorScheme = darkColorScheme()

/**
 * Applies the app theme: the dark flag wins over the high-contrast flag when
 * picking the color scheme; spacing and the high-contrast flag are provided
 * to the content through composition locals.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = false,
    highContrast: Boolean = false,
    content: @Composable () -> Unit,
) {
    // With both flags true the dark scheme wins, yet LocalHighContrast below still provides true.
    val colorScheme = if (darkTheme) darkScheme else if(highContrast) contrastScheme else lightScheme

    CompositionLocalProvider(
        LocalSpacing provides spacing,
        LocalHighContrast provides highContrast
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            typography = typography,
            shapes = cornerShapes,
            content = content,
        )
    }
}
