package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.unit.LayoutDirection

/**
 * A [Painter] is an object that draws into a [DrawScope]
 */
abstract class Painter {
    /**
     * Specifies to render the content of the [Painter] with the provided alpha value
     */
    private var alpha: Float = DefaultAlpha

    /**
     * Specifies to render the content of the [Painter] with the provided [ColorFilter] value
     */
    private var colorFilter: ColorFilter? = null

    /**
     * Method for providing the intrinsic size of the [Painter]
     */
    abstract val intrinsicSize: Size

    /**
     * Layout direction of the [DrawScope] this painter was last drawn into
     */
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    /**
     * Lazy-init paint and backing field for offscreen configuration
     */
    internal var paint: Paint? = null

    /**
     * Lazy-init flag to trigger offscreen buffer drawing only when necessary
     */
    private var useLayer = false

    /**
     * Draw the content of the painter onto the provided [DrawScope]
     * The coordinates of the canvas are inset so that the content is drawn within
     * the provided [size], starting at [0.0, 0.0]
     *
     * @param size - the provided bounds for the layout node being painted
     *
     * @param alpha - Opacity to be applied to the [Painter] when it is rendering onto the
     * [android.graphics.Canvas]
     *
     * @param colorFilter Optional colorFilter to apply for the [Painter] when it is rendered
     * onto the [android.graphics.Canvas]
     */
    fun DrawScope.drawPainter(
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {
        // Work is skipped when the alpha matches the cached value, so the layer setup below only
        // changes on a new alpha.
        if (this@Painter.alpha != alpha) {
            // If the alpha provided is not 1.0f then store a temporary paint instance
            // to configure an offscreen buffer to draw into
            if (!applyAlpha(alpha)) {
                // Reached only when the subclass declines to apply alpha itself; at full opacity
                // no offscreen layer is needed.
                if (alpha == DefaultAlpha) {
                    paint?.alpha = alpha
                    useLayer = false
                } else {
                    (paint ?: Paint().also { paint = it }).alpha = alpha
                    useLayer = true
                }
            }

            // The cache is updated even when the subclass handled the alpha, so an unchanged value
            // is not reapplied next draw.
            this@Painter.alpha = alpha
        }

        // Apply a color filter if the provided color filter is different than the cached
        // color filter
        if (this@Painter.colorFilter != colorFilter) {
            // If the color filter is actually provided, then store a temporary paint instance
            // to define the color filter, otherwise reset the existing paint instance
            if (!applyColorFilter(colorFilter)) {
                // Clearing the filter keeps the layer only if an alpha below one still needs
                // it.
                if (colorFilter == null) {
                    paint?.colorFilter = null
                    useLayer = (paint?.alpha ?: DefaultAlpha) != DefaultAlpha
                } else {
                    (paint ?: Paint().also { paint = it }).colorFilter = colorFilter
                    useLayer = true
                }
            }

            // Cached after the branch so the same filter is not passed to the subclass again on
            // the next draw.
            this@Painter.colorFilter = colorFilter
        }

        // Read from the DrawScope receiver, which shadows the painter's own property here.
        val layoutDirection = layoutDirection

        if (this@Painter.layoutDirection != layoutDirection) {
            this@Painter.layoutDirection = layoutDirection
        }
        // The content is not scaled; the drawing area is inset down to the provided size,
        // so content larger than that size is cropped
        val xRemaining = this.size.width - size.width
        // For example a 200x100 scope with a 150x80 size gives insets of 50 and 20 on the right
        // and bottom.
        val yRemaining = this.size.height - size.height

        inset(0f, 0f, xRemaining, yRemaining) {
            // Fully transparent content draws nothing, so the layer and draw call are skipped.
            if (alpha > 0.0f) {
                // A zero or negative area gives nothing to draw and no valid layer bounds.
                if (size.width > 0.0f && (size.height > 0.0f)) {
                    if (useLayer) {
                        drawIntoCanvas { canvas ->
                            try {
                                // The layer takes the paint's alpha and filter and composites them
                                // over everything onDraw draws.
                                canvas.saveLayer(size.toRect(), paint ?: Paint().also { paint = it })
                                onDraw()
                            } finally {
                                // Restore runs in finally so the canvas save count stays balanced
                                // if onDraw throws.
                                canvas.restore()
                            }
                        }
                    } else {
                        onDraw()
                    }
                }
            }
        }
    }

    /**
     * Override to express if you can handle an alpha transformation
     */
    abstract fun applyAlpha(alpha: Float): Boolean

    /**
     * Override to configure a [ColorFilter].
     *
     * Return true if this painter can apply the color filter itself (i.e, you cache it
     * for drawBlocks and apply it) or false if you would like us to cache the value and
     * provide it to you on every draw call in a Paint object provided in the
     * [android.graphics.Canvas.saveLayer] call
     */
    abstract fun applyColorFilter(colorFilter: ColorFilter?): Boolean

    /**
     * Subclasses should implement this method to perform drawing operations.
     * This method will be called on every draw pass when the [DrawScope] has the appropriate
     * size configured
     */
    abstract fun DrawScope.onDraw()
}
