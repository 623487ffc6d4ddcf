/*
 * Forwards each invocation to the activity's back dispatcher, as if Back were pressed.
 */
package com.draratix.mobile.ui.more.contact_us

class BackPressHandler(private val activity: ContactUsActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
