/*
 * Stores each registered handler and content pair in items in call order, one
 * SegmentedControlItemContent per call, with duplicates kept.
 */
package app.modalsheet

import androidx.compose.runtime.Composable

class ItemRegistryImpl : ItemRegistry {
    val items = ArrayList<SegmentedControlItemContent>()

    override fun register(onClick: () -> Unit, content: @Composable StubContract.() -> Unit) {
        items.add(SegmentedControlItemContent(onClick, content))
    }

}
