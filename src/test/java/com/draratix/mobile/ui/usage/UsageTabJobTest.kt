package com.draratix.mobile.ui.usage

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.databinding.DataBindingUtil
import app.ui.binding.SwipeTabsBinding
import com.draratix.mobile.ui.common.maintenance.MaintenanceActivity
import app.home.SignedIn
import com.draratix.mobile.StartHarness
import com.draratix.mobile.ui.usage.energy_tips.EnergyTipsModalActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** The signed-in Usage tab: the fragment_usage screen with the usage tools of the selected account. */
@RunWith(RobolectricTestRunner::class)
class UsageTabJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun usageTabListsTheToolsAndOpensTips() {
        SignedIn.usageTools(compose) { main, tools ->
            assertTrue(tools.adapter!!.itemCount > 0)
            tools.findViewHolderForAdapterPosition(tools.adapter!!.itemCount.coerceAtMost(2) - 1)!!.itemView.performClick()
            val started = shadowOf(main).nextStartedActivity
            assertTrue(started.component!!.className.startsWith("com.draratix.mobile.ui.usage"))
        }
    }

    /** Job 7: the tab's no-network card button opens CommercialActivity; its usage-details button the Opower widget (UsageGraph). */
    @Test
    fun usageTabButtonsOpenTheCommercialAndWidgetScreens() {
        SignedIn.usageTools(compose) { main, _ ->
            val tab = main.supportFragmentManager.findFragmentById(com.draratix.mobile.R.id.nav_pages_container) as usage.UsageFragment
            val binding = DataBindingUtil.getBinding<SwipeTabsBinding>(tab.requireView())!!
            binding.footerLayout.actionButton.performClick()
            assertEquals(usage.CommercialActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            binding.viewUsageDetailsBtn.performClick()
            val widget = shadowOf(main).nextStartedActivity
            assertEquals(com.draratix.mobile.ui.usage.opower.OpowerWidgetActivity::class.java.name, widget.component!!.className)
            assertEquals(opower.OpowerWidgetType.UsageGraph, widget.getSerializableExtra("com.draratix.mobile.OpowerWidgetName"))
        }
    }

    @Test
    fun energyTipsShowTheStandInsTips() {
        val started = SignedIn.openTool(compose, usage.UsageToolItem.Id.Tips)
        assertEquals(EnergyTipsModalActivity::class.java.name, started.component!!.className)
        org.robolectric.Robolectric.buildActivity(EnergyTipsModalActivity::class.java, started).setup().use { screen ->
            val model = screen.get().viewModel as items.ItemsViewModel
            val end = System.currentTimeMillis() + 20_000
            while (!model.loaded && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            assertEquals(3, model.items.size)
        }
    }

    @Test
    fun usageRefreshOpensTheMaintenanceScreenWhileTheServiceIsDown() {
        try {
            SignedIn.usageTools(compose) { main, _ ->
                server.store.maintenance["all"] = true
                val tab = main.supportFragmentManager.findFragmentById(com.draratix.mobile.R.id.nav_pages_container) as usage.UsageFragment
                DataBindingUtil.getBinding<SwipeTabsBinding>(tab.requireView())!!.headerLayout.labelText.performClick()
                SignedIn.until { shadowOf(main).peekNextStartedActivity()?.component?.className == MaintenanceActivity::class.java.name }
            }
        } finally { server.store.maintenance.clear() }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
