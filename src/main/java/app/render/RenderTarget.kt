package app.render

/**
 * Something that can be told to clear, and says whether it needs to.
 */
interface RenderTarget {
    fun needsClear(): Boolean

    fun clear()
}
