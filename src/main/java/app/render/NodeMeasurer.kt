package app.render

public interface NodeMeasurer : DelegatableElement {
	/**
	 * Called during positioned dispatch with the coordinator for kind 256.
	 */
	public fun onPlaced(coordinates: Coordinator)
}
