/*
 * Defines the app's text styles on two bundled font families: a ten-face family for the larger
 * display and headline styles, and a four-face family for headlineMedium and everything smaller.
 * Several styles come from another style through copy, which changes only the weight, so size and
 * line height stay tied to the source. AppTheme reads the public styles by name and assigns them
 * to Material roles with other names, so a style's name here does not tell which Material role
 * uses it.
 */
package ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.draratix.mobile.R

object Typography{

    /**
     * Ten faces, Light through Bold, each in normal and italic; a TextStyle's weight and style
     * pick the face, so FontWeight.Medium resolves to app_medium.
     */
    private val defaultFontFamily = FontFamily(
        Font(R.font.app_light, FontWeight.Light, FontStyle.Normal),
        Font(R.font.app_light_italic, FontWeight.Light, FontStyle.Italic),
        Font(R.font.app_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.app_regular_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.app_medium, FontWeight.Medium, FontStyle.Normal),
        Font(R.font.app_medium_italic, FontWeight.Medium, FontStyle.Italic),
        Font(R.font.app_semibold, FontWeight.SemiBold, FontStyle.Normal),
        Font(R.font.app_semibold_italic, FontWeight.SemiBold, FontStyle.Italic),
        Font(R.font.app_bold, FontWeight.Bold, FontStyle.Normal),
        Font(R.font.app_bold_italic, FontWeight.Bold, FontStyle.Italic)
    )

    /**
     * Has no SemiBold face, so the SemiBold copies below have no exact match; under Compose's font
     * matching a weight above 500 takes the nearest heavier face first, here body_bold.
     */
    private val bodyFontFamily = FontFamily(
        Font(R.font.body_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.body_italic, FontWeight.Normal, FontStyle.Italic),
        Font(R.font.body_medium, FontWeight.Medium, FontStyle.Normal),
        Font(R.font.body_bold, FontWeight.Bold, FontStyle.Normal)
    )

    /**
     * The only Light style: 30sp text on 46sp leading; AppTheme uses it as Material displaySmall.
     */
    val displayLarge = TextStyle(
        fontFamily = defaultFontFamily,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontSize = 30.sp,
        lineHeight = 46.sp,
        letterSpacing = 0.sp
    )

    val displayMedium = TextStyle(
        fontFamily = defaultFontFamily,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontSize = 28.sp,
        lineHeight = 38.sp,
        letterSpacing = 0.sp
    )

    val displaySmall = TextStyle(
        fontFamily = defaultFontFamily,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontSize = 24.sp,
        lineHeight = 30.sp,
        letterSpacing = 0.sp
    )

    val headlineLarge = TextStyle(
        fontFamily = defaultFontFamily,
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontSize = 20.sp,
        lineHeight = 25.sp,
        letterSpacing = 0.sp
    )

    val headlineMedium = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontSize = 17.sp,
        lineHeight = 22.sp,
        letterSpacing = 0.sp
    )

    /**
     * Keeps the 17sp/22sp metrics and body family and only raises the weight; it becomes Material
     * titleMedium.
     */
    val headlineSmall = headlineMedium.copy(fontWeight = FontWeight.SemiBold)

    val titleLarge = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontSize = 15.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.sp
    )

    /**
     * 15sp on 20sp at SemiBold; mapped to Material labelLarge, the role Material 3 buttons use for
     * their text.
     */
    val titleMedium = titleLarge.copy(fontWeight = FontWeight.SemiBold)

    /**
     * Same 17sp size as headlineMedium but with taller 24sp leading; it supplies Material
     * bodyLarge.
     */
    val titleSmall = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontSize = 17.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.sp
    )

    /**
     * Bold copy at 17sp on 24sp, reachable only inside this object.
     */
    private val titleSmallBold = titleSmall.copy(fontWeight = FontWeight.Bold)

    val bodyLarge = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontSize = 16.sp,
        lineHeight = 22.sp,
        letterSpacing = 0.sp
    )

    val bodyMedium = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontSize = 13.sp,
        lineHeight = 17.sp,
        letterSpacing = 0.sp
    )

    val bodySmall = bodyMedium.copy(fontWeight = FontWeight.SemiBold)

    val labelLarge = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.sp
    )

    val labelMedium = labelLarge.copy(fontWeight = FontWeight.SemiBold)

    /**
     * The chained copy replaces the Normal weight, so the style is SemiBold at 11sp on 13sp.
     */
    private val labelSmall = TextStyle(
        fontFamily = bodyFontFamily,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontSize = 11.sp,
        lineHeight = 13.sp,
        letterSpacing = 0.sp
    ).copy(fontWeight = FontWeight.SemiBold)



}
