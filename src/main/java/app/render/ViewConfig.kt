/*
 * Holds mutable view settings as public JVM fields, defaulting to unit scale, zero bounds, zero
 * rotation and a stroke width of 8.
 */
package app.render

class ViewConfig {
    @JvmField var scaleX: Float = 1f
    @JvmField var scaleY: Float = 1f
    @JvmField var left: Float = 0f
    @JvmField var top: Float = 0f
    @JvmField var right: Float = 0f
    @JvmField var bottom: Float = 0f
    @JvmField var rotation: Float = 0f
    @JvmField var strokeWidth: Float = 8f
    /**
     * The start time default comes from RenderDefaults, not a literal.
     */
    @JvmField var startTime: Long = RenderDefaults.defaultStartTime
}
