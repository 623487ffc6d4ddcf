/*
 * Wraps a boolean in a maintenance-override settings event and submits it through the owning view
 * model.
 */
package app.tordalor

import kotlin.jvm.internal.Lambda

class BooleanChangeHandler(
    private val owner: TordaLorViewModel
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(flag: Boolean) {
        val event = SettingsEvent.UpdateMaintenanceOverride(override = flag)
        owner.submitAction(event)
    }
}
