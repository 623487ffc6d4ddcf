package com.draratix.mobile

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowView

/** Every test's clicks are a customer's: a click on a view that is disabled or not shown fails the test. */
class CustomerClicks : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ShadowView.addGlobalPerformClickListener { view ->
            check(view.isEnabled && view.isShown) { "a customer can't click $view (enabled=${view.isEnabled}, shown=${view.isShown})" }
        }
    }
}
