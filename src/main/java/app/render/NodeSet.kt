package app.render

/** An ordered set of screens. */
class NodeSet {
    val members = LinkedHashSet<UiNode>()

    fun add(node: UiNode): Boolean = members.add(node)
}
