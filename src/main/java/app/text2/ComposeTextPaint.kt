/*
 * Keeps a TextPaint in step with Compose text styling. Brush, colour, alpha, draw style, shadow,
 * blend mode and decoration each go through their own apply or set method, and most of these
 * remember the last value so a repeat costs nothing. Stroke settings, shader and blend mode are
 * written through a lazily created AndroidPaint that wraps this same paint, so both views change
 * one object. Shader brushes are cached by brush and size and rebuilt only when either changes.
 */
package app.text2

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextDecoration
import kotlin.math.roundToInt

class ComposeTextPaint(flags: Int) : TextPaint(flags) {
  /**
   * drawStyle and shadow hold the last values applied and are compared by equality to skip repeat
   * work; they start null, so the first non-null value passed in is applied.
   */
  private var drawStyle: DrawStyle? = null
  private var nativePaint: AndroidPaint? = null
  private var shadow: Shadow? = null

  // Created lazily, wraps this paint
  fun getNativePaint(): AndroidPaint {
    nativePaint?.let { return it }
    return AndroidPaint(this).also { nativePaint = it }
  }

  /**
   * Starts at SrcOver, the native paint's default, so only a different mode reaches the native
   * paint.
   */
  private var blendMode: BlendMode = BlendMode.SrcOver

  /**
   * An unchanged mode returns early, so the wrapping native paint is only created once a mode
   * other than the current one is set.
   */
  fun setBlendMode(value: BlendMode) {
    if (value == blendMode) return
    getNativePaint().blendMode = value
    blendMode = value
  }

  private var textDecoration: TextDecoration? = null
  /**
   * The brush and size that shaderState was built for, used as the cache key for ShaderBrush
   * calls.
   */
  private var shaderSize: Size? = null
  private var shaderBrush: Brush? = null
  private var shaderState: State<Shader?>? = null

  /**
   * Null clears the shader and its cache, a SolidColor becomes a plain colour, and brush kinds
   * other than these are ignored.
   */
  fun applyBrush(brush: Brush?, size: Size, alpha: Float) {
    when {
      brush == null -> {
        shaderState = null
        shaderBrush = null
        shaderSize = null
        shader = null
      }

      // Alpha is folded into the colour here, so alpha 0.5 on a colour with alpha 0.8 gives 0.4.
      brush is SolidColor -> applyColor(brush.value.modulate(alpha))

      brush is ShaderBrush -> {
        // The shader is only rebuilt when the brush or the size changes
        if (shaderBrush != brush || shaderSize != size) {
          // With an unspecified size no shader is built, and any earlier shaderState stays in use.
          if (size != Size.Unspecified) {
            shaderBrush = brush
            shaderSize = size
            // derivedStateOf makes the shader a State, so reading its value later re-runs
            // createShader when snapshot state it read has changed.
            shaderState = derivedStateOf { brush.createShader(size) }
          }
        }
        getNativePaint().shader = shaderState?.value
        // Unlike the SolidColor case, alpha is set on the paint itself rather than folded into a
        // colour.
        setAlpha(alpha)
      }

      else -> Unit
    }
  }

  /**
   * An unspecified colour leaves the paint untouched; a specified one also drops the cached
   * shader, so the next ShaderBrush call builds a fresh one.
   */
  fun applyColor(value: Color) {
    if (value.isSpecified) {
      color = value.toArgb()
      shaderState = null
      shaderBrush = null
      shaderSize = null
      shader = null
    }
  }

  /**
   * Null keeps the current style, and a style equal to the last one is skipped.
   */
  fun applyDrawStyle(drawStyle: DrawStyle?) {
    if (drawStyle == null) return
    when {
      this.drawStyle != drawStyle -> {
        this.drawStyle = drawStyle
        when (drawStyle) {
          // Fill only switches the style; stroke width, join, cap and path effect left by an
          // earlier Stroke stay on the paint.
          Fill -> style = Paint.Style.FILL
          is Stroke -> {
            getNativePaint().style = PaintingStyle.Stroke
            getNativePaint().strokeWidth = drawStyle.width
            getNativePaint()
              .strokeMiterLimit = drawStyle.miter
            getNativePaint()
              .strokeJoin = drawStyle.join
            getNativePaint()
              .strokeCap = drawStyle.cap
            // The stroke's path effect, or null, replaces any earlier one.
            getNativePaint()
              .pathEffect = drawStyle.pathEffect
          }

          else -> Unit
        }
      }
    }
  }

  /**
   * Null keeps the current shadow, and Shadow.None clears the shadow layer.
   */
  fun applyShadow(shadow: Shadow?) {
    if (shadow == null) return
    when {
      this.shadow != shadow -> {
        this.shadow = shadow
        when (shadow) {
          Shadow.None -> clearShadowLayer()
          else -> with(this.shadow as Shadow) {
            // Android removes the shadow layer when the radius is 0, so a shadow with no blur uses
            // the smallest positive float instead.
            setShadowLayer(
              /* radius = */ if (blurRadius == 0f) Float.MIN_VALUE else blurRadius,
              /* dx = */ offset.x,
              /* dy = */ offset.y,
              /* color = */ color.toArgb()
            )
          }
        }
      }
    }
  }

  /**
   * Null keeps the current underline and strike-through flags.
   */
  fun applyTextDecoration(textDecoration: TextDecoration?) {
    if (textDecoration == null) return
    when {
      this.textDecoration != textDecoration -> {
        this.textDecoration = textDecoration
        // OR-ing a decoration's mask in changes nothing only when its bits are already set, so a
        // combined underline and line-through turns both flags on.
        isUnderlineText = textDecoration.mask
          .or(TextDecoration.Underline.mask) == textDecoration.mask

        isStrikeThruText = textDecoration.mask
          .or(TextDecoration.LineThrough.mask) == textDecoration.mask
      }
    }
  }
}

/** Folds an alpha into the colour; NaN or 1 and above keep it as it is. */
private fun Color.modulate(alpha: Float): Color =
  if (alpha.isNaN() || alpha >= 1f) this else copy(alpha = this.alpha * alpha)

/** Float alpha in 0..1 onto the paint's 0..255 alpha; NaN leaves it unchanged. */
private fun TextPaint.setAlpha(alpha: Float) {
  // For example alpha 0.5 gives 127.5, which rounds to 128, and 1.3 is clamped to 1 and gives 255.
  if (!alpha.isNaN()) setAlpha((alpha.coerceIn(0f, 1f) * 255).roundToInt())
}
