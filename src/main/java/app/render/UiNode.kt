package app.render

/** A screen (activity or fragment) the tracker queues for capture. */
data class UiNode(val id: Long, val name: String)
