package app.data.realm

import app.data.model.ScreenNode

/** Lazily yields every descendant of the screen with the given id, depth first. */
internal fun RealmRepository.descendants(
    screenId: Long,
    entities: List<ScreenNode>,
): Sequence<ScreenNode> = sequence {
    // Parent ids are kept as strings, so the numeric id is formatted to match.
    val entity = entities.filter { it.parent == "$screenId" }

    entity.forEach { child ->
        yield(child)

        // Recursion happens only when the child has children of its own; a cycle in parent links
        // would never end.
        val whose = entities.any { item ->
            item.parent == "${child.screenId}"
        }

        if (whose) {
            yieldAll(descendants(child.screenId, entities))
        }
    }
}
