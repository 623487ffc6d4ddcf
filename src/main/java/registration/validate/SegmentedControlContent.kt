/*
 * Registers the two items of the validation-type segmented control, each with NoOpCallback2 as its
 * callback.
 */
package registration.validate

import app.modalsheet.ItemRegistry
import app.modalsheet.NoOpCallback2

object SegmentedControlContent : (ItemRegistry) -> Unit {
	override fun invoke(items: ItemRegistry) {
        items.register(NoOpCallback2, ValidateScreenLambdas.accountNumberHelpLink)
        items.register(NoOpCallback2, ValidateScreenLambdas.itemLabelFour)
    }
}
