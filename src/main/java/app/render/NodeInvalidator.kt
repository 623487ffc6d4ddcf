/*
 * Invalidates the layer of an observer's coordinator, only while its node is attached.
 */
package app.render

object NodeInvalidator {
    fun refreshIfNeeded(observer: NodeObserver) {
        if (observer.node.attached) {
            requireCoordinator(observer, 1).invalidateLayer()
        }
    }
}
