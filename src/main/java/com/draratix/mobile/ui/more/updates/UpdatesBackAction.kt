/*
 * Invoking it sends a back press through the activity's dispatcher, honouring registered
 * callbacks.
 */
package com.draratix.mobile.ui.more.updates

class UpdatesBackAction(
    private val activity: UpdatesListActivity,
) : () -> Unit {

    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
