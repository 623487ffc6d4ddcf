package registration.validate

import app.modalsheet.ItemRegistry
import app.modalsheet.NoOpCallback2

/**
 * Registers two segments in order; their positions must match the indices ValidationTypeHandler
 * maps.
 */
object SegmentedControlContent : (ItemRegistry<String>) -> Unit {
	override fun invoke(items: ItemRegistry<String>) {
        items.register(NoOpCallback2.Instance, ValidateScreenLambdas.accountNumberHelpLink)
        items.register(NoOpCallback2.Instance, ValidateScreenLambdas.itemLabelFour)
    }
}
