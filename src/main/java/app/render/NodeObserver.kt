package app.render

public interface NodeObserver : DelegatableElement {
	/**
	 * Does nothing by default; implementers override only when needed.
	 */
	fun onChange() {}

    fun dispatchEvent(event: DrawingScope)
}
