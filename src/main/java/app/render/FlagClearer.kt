/*
 * Calls clear on a render target only when the target reports that it needs clearing.
 */
package app.render

object FlagClearer : (RenderTarget) -> Unit {
    override fun invoke(target: RenderTarget) {
        if (target.needsClear()) {
            target.clear()
        }
    }
}
