/*
 * Draws a rectangle of an ImageBitmap, set by a source offset and size, stretched to the size of
 * the DrawScope it is drawn into. applyAlpha and applyColorFilter store the alpha and color filter
 * and return true, so the Painter base class skips its offscreen layer. onDraw then hands both
 * values to drawImage. The intrinsic size is the source rectangle's size, and equality covers only
 * the image, the rectangle and the filter quality.
 */
package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * A painter that draws the given [ImageBitmap].
 */
internal class BitmapPainter(
    val image: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height)
) : Painter() {
    /**
     * Backing property for intrinsic size
     */
    private val bitmapSize = srcSize
    private var alpha = 1.0f
    private var colorFilter: ColorFilter? = null
    /**
     * Fixed at Low and never reassigned.
     */
    private val filterQuality = FilterQuality.Low
    init {
        // Offsets must be non-negative, and the source size must be non-negative and no larger
        // than the bitmap. Otherwise construction throws IllegalArgumentException.
        require(srcOffset.x >= 0 && srcOffset.y >= 0 && srcSize.width >= 0 && srcSize.height >= 0 && srcSize.width <= image.width && srcSize.height <= image.height) { "Failed requirement." }
    }
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }
    override val intrinsicSize: Size
        get() = Size(this.bitmapSize.width.toFloat(), this.bitmapSize.height.toFloat())
    override fun DrawScope.onDraw() {
        // Rounds the draw area to whole pixels, so 100.4 by 50.5 becomes 100 by 51.
        val dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt())
        drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = dstSize,
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }
    /**
     * Alpha and color filter are left out, so painters that differ only in those compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false
        if (this.image != other.image) return false
        if (this.srcOffset != other.srcOffset) return false
        if (this.srcSize != other.srcSize) return false
        if (this.filterQuality != other.filterQuality) return false
        return true
    }
    override fun hashCode(): Int {
        // Folds the same four fields as equals with multiplier 31, which keeps the hashes of equal
        // painters equal.
        var i = this.image.hashCode() * 31
        i = (i + this.srcOffset.hashCode()) * 31
        i = (i + this.srcSize.hashCode()) * 31
        return i + this.filterQuality.hashCode()
    }
    override fun toString(): String {
        val qualityName = when (this.filterQuality) {
            FilterQuality.None -> "None"
            FilterQuality.Low -> "Low"
            FilterQuality.Medium -> "Medium"
            FilterQuality.High -> "High"
            else -> "Unknown"
        }
        return "BitmapPainter(" + "image=" + this.image + ", srcOffset=" + this.srcOffset + ", srcSize=" + this.srcSize + ", filterQuality=" + qualityName + ')'
    }
}
