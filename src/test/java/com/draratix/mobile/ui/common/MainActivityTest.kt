package com.draratix.mobile.ui.common

import android.content.Intent
import com.draratix.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun start(selection: Int) = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(MainActivity.EXTRA_NAVIGATION_SELECTION, selection)
    ).setup()

    @Test
    fun opensOnTheRequestedTabAndShowFragmentSwitchesTabs() {
        start(R.id.action_global_home_landing).use { controller ->
            val activity = controller.get()
            assertTrue(activity.isReady)
            assertEquals(R.id.action_global_home_landing, activity.bottomNavigation.selectedItemId)
            assertEquals("Home", activity.title.toString())
            assertNotNull(activity.supportFragmentManager.findFragmentById(R.id.nav_pages_container))
            activity.showFragment(R.id.action_global_usage_landing, true)
            assertEquals(R.id.action_global_usage_landing, activity.bottomNavigation.selectedItemId)
            assertEquals("Usage", activity.title.toString())
        }
    }

    @Test
    fun anUnknownSelectionFallsBackToHome() {
        start(R.id.toolbar).use { assertEquals(R.id.action_global_home_landing, it.get().bottomNavigation.selectedItemId) }
    }
}
