package app.ui.render

/**
 * Base of the nodes of a vector image tree (PathNode is one).
 */
abstract class VectorNode
