package com.draratix.mobile

import android.graphics.Rect
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowView

/** Every test's clicks are a customer's: a click on a view that is disabled, not shown or without area on screen fails the test. */
class CustomerClicks : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ShadowView.addGlobalPerformClickListener { view ->
            val onScreen = view.getGlobalVisibleRect(Rect())
            check(view.isEnabled && view.isShown && onScreen) { "a customer can't click $view (enabled=${view.isEnabled}, shown=${view.isShown}, on screen=$onScreen)" }
        }
    }
}
