/*
 * Declares the placement callback dispatchPositioned calls with coordinates from
 * requireCoordinator.
 */
package app.render

import androidx.compose.ui.layout.LayoutCoordinates as Coordinator
import androidx.compose.ui.node.DelegatableNode as DelegatableElement

public interface NodeMeasurer : DelegatableElement {
	public fun onPlaced(coordinates: Coordinator)
}
