/*
 * Declares a delegatable node with an optional no-op change hook and a required draw-scope
 * handler.
 */
package app.render

import androidx.compose.ui.graphics.drawscope.ContentDrawScope as DrawingScope
import androidx.compose.ui.node.DelegatableNode as DelegatableElement

public interface NodeObserver : DelegatableElement {
	fun onChange() {}

    fun dispatchEvent(event: DrawingScope)
}
