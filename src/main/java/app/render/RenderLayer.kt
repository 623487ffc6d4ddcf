/*
 * Declares what a drawing layer supports: clipping, Long-valued positioning, resizing and offset
 * mapping, forward and inverse matrices, hit testing, setup with a draw block and
 * parent-invalidation callback, drawing, and destroy, discard and invalidate.
 */
package app.render

import geometry.MutableBounds
import graphics.DrawCanvas
import graphics.LayerProperties
import layers.LayerHandle

public interface RenderLayer {
    public fun setClip(shape: MutableBounds, clipToOutline: Boolean)
    public fun mapOffset(offset: Long, inverse: Boolean): Long
    public fun setPosition(position: Long)
    public fun configure(drawBlock: Coordinator.DrawBlock, invalidateParent: InvalidateCallback)
    public fun destroy()
    public fun drawLayer(canvas: LayerProperties)
    public fun isPointInside(position: Long): Boolean
    public fun transformInverse(matrix: FloatArray)
    public fun transformMatrix(matrix: FloatArray)
    public fun drawContent(canvas: DrawCanvas, canvasDrawScope: LayerHandle)
    public fun resize(size: Long)
    public fun discard()
    public fun invalidate()
}
