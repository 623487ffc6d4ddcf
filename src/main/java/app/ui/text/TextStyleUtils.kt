/*
 * Provides shared text constants, a merge that overlays optional attributes onto a TextStyle, and
 * interpolation helpers. The long 16L serves as the no-value marker for colors and backgrounds,
 * while G3.b_2.g decides the same for sizes and letter spacing. merge compares every argument
 * against the style first. It returns the original style when nothing differs, and otherwise
 * builds a new TextStyle field by field.
 */
package app.ui.text

import A.H0_2

import Y6.P_2

import kotlin.NoWhenBranchMatchedException

import p0.O_2
import p0.Q0_2
import p0.R0_2
import p0.U0_2
import p0.V_2

object TextStyleUtils {
    @JvmField
    val fontSizeSp14 = G3.b_2.f(14);
    @JvmField
    val zeroSp = G3.b_2.f(0);
    @JvmField
    val defaultColorValue = V_2.f;
    /**
     * Uses b1.c_2 on V_2.b unless that equals the 16L marker, in which case it falls back to
     * b1.k_2.a_2.a.
     */
    @JvmField
    val defaultBrush: b1.k_2 = if (V_2.b != 16L)
        b1.c_2(V_2.b)
    else
        b1.k_2.a_2.a

    // Returns the given style itself when none of the arguments would change it.
    @JvmStatic
    fun merge(
        style: TextStyle,
        color: Long,
        brush: O_2?,
        alpha: Float,
        fontSize: Long,
        fontWeight: V0.C_2?,
        fontStyle: V0.x_2?,
        fontSynthesis: V0.y_2?,
        fontFamily: V0.n_2?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: b1.a_2?,
        textGeometricTransform: b1.l_2?,
        localeList: X0.c_2?,
        background: Long,
        textDecoration: b1.i_2?,
        shadow: R0_2?,
        platformStyle: PlatformStyle?,
        drawStyle: r0.f_2?): TextStyle {

        // fontFamily is compared by identity, so an equal but distinct instance still counts as a
        // change. Any brush that differs from the style's current one counts too, including a null
        // argument against a set brush.
        val hasChanges = (!G3.b_2.g(fontSize) && !c1.m.a(fontSize, style.fontSize))
                || (brush == null && color != 16L && !V_2.c(color, style.foregroundStyle.a()))
                || (fontStyle != null && fontStyle != style.fontStyle)
                || (fontWeight != null && fontWeight != style.fontWeight)
                || (fontFamily != null && fontFamily !== style.fontFamily)
                || (!G3.b_2.g(letterSpacing) && !c1.m.a(letterSpacing, style.letterSpacing))
                || (textDecoration != null && textDecoration != style.textDecoration)
                || brush != style.foregroundStyle.d()
                || (brush != null && alpha != style.foregroundStyle.l())
                || (fontSynthesis != null && fontSynthesis != style.fontSynthesis)
                || (fontFeatureSettings != null && fontFeatureSettings != style.fontFeatureSettings)
                || (baselineShift != null && baselineShift != style.baselineShift);

        // These checks run only when hasChanges is false. A null argument, or 16L for background,
        // never blocks the early return.
        val noChanges = !hasChanges
                && (textGeometricTransform == null || textGeometricTransform == style.textGeometricTransform)
                && (localeList == null || localeList == style.localeList)
                && (background == 16L || V_2.c(background, style.background))
                && (shadow == null || shadow == style.shadow)
                && (platformStyle == null || platformStyle == style.platformStyle)
                && (drawStyle == null || drawStyle == style.drawStyle);

        if (noChanges) {
            return style
        }

        // This default survives when neither brush nor color is given, or when the U0_2 alpha
        // combination yields 16L.
        var baseBrush: b1.k_2 = b1.k_2.a_2.a;
        if (brush != null) {
            // A U0_2 brush is folded with alpha into one color via H0_2.l, while a Q0_2 brush is
            // kept and given alpha through b1.b_2. Any other O_2 subtype throws
            // NoWhenBranchMatchedException.
            if (brush is U0_2) {
                val withAlpha = H0_2.l(brush.a, alpha);
                if (withAlpha != 16L) {
                    baseBrush = b1.c_2(withAlpha);
                }
            } else if (brush is Q0_2) {
                baseBrush = b1.b_2(brush, alpha);
            } else {
                throw NoWhenBranchMatchedException();
            }
        } else if (color != 16L) {
            // The color argument is reached only when brush is null, so a passed brush always wins
            // over color.
            baseBrush = b1.c_2(color);
        }

        // The style's own platform style takes precedence over the argument.
        val ownPlatformStyle = style.platformStyle

        // Each field takes the argument when it is set and otherwise keeps the style's value. For
        // example, a fontSize for which G3.b_2.g is true keeps style.fontSize, and background 16L
        // keeps style.background.
        return TextStyle(
            style.foregroundStyle.b(baseBrush),
            if (!G3.b_2.g(fontSize)) fontSize else style.fontSize,
            if (fontWeight != null) fontWeight else style.fontWeight,
            if (fontStyle != null) fontStyle else style.fontStyle,
            if (fontSynthesis != null) fontSynthesis else style.fontSynthesis,
            if (fontFamily != null) fontFamily else style.fontFamily,
            if (fontFeatureSettings != null) fontFeatureSettings else style.fontFeatureSettings,
            if (G3.b_2.g(letterSpacing)) style.letterSpacing else letterSpacing,
            if (baselineShift != null) baselineShift else style.baselineShift,
            if (textGeometricTransform != null) textGeometricTransform else style.textGeometricTransform,
            if (localeList != null) localeList else style.localeList,
            if (background == 16L) style.background else background,
            if (textDecoration != null) textDecoration else style.textDecoration,
            if (shadow != null) shadow else style.shadow,
            if (ownPlatformStyle == null) platformStyle else ownPlatformStyle,
            if (drawStyle != null) drawStyle else style.drawStyle
        )

    }

    @JvmStatic
    fun <T> lerpDiscrete(a: T, b: T, alpha: Float): T {
        return if (alpha < 0.5f) a else b
    }

    @JvmStatic
    fun lerpColor(start: Long, stop: Long, t: Float): Long {
        // If G3.b_2.g holds for either color, no blending happens. Both values are wrapped in c1.m
        // and one is picked by lerpDiscrete, so t 0.3 returns start and t 0.7 returns stop.
        if (G3.b_2.g(start) || G3.b_2.g(stop)) {
            return lerpDiscrete(c1.m(start), c1.m(stop), t).a
        }

        if (G3.b_2.g(start) || G3.b_2.g(stop)) {
            throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
        }

        // Both colors must give matching c1.m.b values as judged by c1.n_2.a. Otherwise the
        // exception message names both through c1.n_2.b.
        if (!c1.n_2.a(c1.m.b(start), c1.m.b(stop))) {
            val spaceA = c1.n_2.b(c1.m.b(start))
            val spaceB = c1.n_2.b(c1.m.b(stop))
            throw IllegalArgumentException(
                buildString {
                    append("Cannot perform operation for ")
                    append(spaceA)
                    append(" and ")
                    append(spaceB)
                }.toString()
            )
        }

        // The mask keeps only bits 32 to 39 of start and zeroes all others. That value goes to
        // G3.b_2.h together with the result P_2.e builds from the c1.m.c parts of both colors and
        // t.
        val alpha = 0xFF00000000L and start
        val components = P_2.e(
            c1.m.c(start),
            c1.m.c(stop),
            t
        )
        return G3.b_2.h(alpha, components)
    }
}
