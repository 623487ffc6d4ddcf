package com.draratix.mobile.ui.usage

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.databinding.DataBindingUtil
import app.ui.binding.SwipeTabsBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.common.maintenance.MaintenanceActivity
import app.home.SignedIn
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.waitForText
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

    /** The shell's Usage tab's graph binding. */
    private fun graph(main: MainActivity) = DataBindingUtil.getBinding<app.ui.binding.BarGraphScreenBinding>((main.supportFragmentManager.findFragmentById(com.draratix.mobile.R.id.nav_pages_container) as usage.UsageFragment).requireView())!!

    /** Runs [check] with each stand-in account's service type set by [type], every account electric again after. */
    private fun withServices(type: (stub.server.Store.Account) -> String, check: () -> Unit) {
        server.store.accounts.values.forEach { it.serviceType = type(it) }
        try { check() } finally { server.store.accounts.values.forEach { it.serviceType = "ELECTRIC" } }
    }

    /** The tab loads the signed-in account's usage (its last bill at the kWh price, against last year's bill and, picked, the previous one). */
    @Test
    fun usageTabShowsTheAccountsUsageAndListsTheTools() {
        withServices({ "GAS/ELECTRIC" }) { SignedIn.usageTools(compose) { main, tools ->   // electric and gas: the segments show
            val binding = graph(main)
            val model = binding.mViewModel
            val account = server.store.accounts[model.getAccount()!!.accountNumber]!!
            fun bars(previous: Double): Boolean { binding.executePendingBindings(); return model.bars.map { it.valueLabel } == listOf(Math.round(previous / 0.14), Math.round(account.balance / 0.14)).map { "$it kWh" } }
            SignedIn.until { bars(0.0) }   // no bill paid a year ago
            assertEquals("${Math.round(account.balance / 0.14)}", binding.mboundView17.text.toString())
            assertTrue(binding.previousBill.isShown && binding.previousBill.isEnabled)
            SignedIn.press(binding.previousBill)
            SignedIn.until { bars(account.payments[0].amount) }
            // the Gas tab tapped: the control commits it as its frame is drawn, and the gas usage shows in therms
            val gas = SignedIn.segment(binding.mboundView7, "Gas")
            SignedIn.tap(gas) { model.`selectedSegment$delegate`.value == 1 }
            SignedIn.until { binding.executePendingBindings(); model.bars.map { it.valueLabel } == listOf(account.payments[0].amount, account.balance).map { "${Math.round(it / 1.10)} therms" } }
            assertEquals("Showing Gas usage", binding.mboundView8.text.toString())
            // a tap a quarter into Electric selects Electric again
            val electric = SignedIn.segment(binding.mboundView7, "Electric")
            SignedIn.tap(electric, 0.25f) { model.`selectedSegment$delegate`.value == 0 }
            // a finger put on Gas and lifted a few pixels left of the control selects the first segment, Electric
            SignedIn.tap(gas) { model.`selectedSegment$delegate`.value == 1 }
            SignedIn.tap(gas, lift = -(gas.left + 4f) / gas.width) { model.`selectedSegment$delegate`.value == 0 }
            assertTrue(tools.adapter!!.itemCount > 0)
            SignedIn.press(tools.findViewHolderForAdapterPosition(tools.adapter!!.itemCount.coerceAtMost(2) - 1)!!.itemView)
            val started = shadowOf(main).nextStartedActivity
            assertTrue(started.component!!.className.startsWith("com.draratix.mobile.ui.usage"))
        } }
    }

    /** The tab opened as the shell's first screen, before any account is selected: the account's usage loads once the account is there,
     *  its bill's end date read in the utility's zone on a phone in Los Angeles. */
    @Test
    fun usageTabOpenedBeforeAnAccountIsSelectedLoadsItsUsage() = SignedIn.onAPhoneInLosAngeles {
        SignedIn.usageTools(compose, select = false) { main, _ ->
            val binding = graph(main)
            SignedIn.until { binding.executePendingBindings(); binding.mViewModel.hasUsage() && binding.mboundView17.isShown }
            val account = server.store.accounts[binding.mViewModel.getAccount()!!.accountNumber]!!
            assertEquals("${Math.round(account.balance / 0.14)}", binding.mboundView17.text.toString())
            assertEquals(account.billDate.format(java.time.format.DateTimeFormatter.ofPattern("MMM d", java.util.Locale.US)), binding.mboundView16.text.toString())
        }
    }

    /** A gas-only account: the tab opens on its gas usage, in therms, with no segments (no Electric to tap for an electric usage it doesn't have). */
    @Test
    fun usageTabOfAGasOnlyAccountShowsItsGasUsage() {
        withServices({ "GAS" }) {
            SignedIn.usageTools(compose) { main, _ ->
                val binding = graph(main)
                val account = server.store.accounts[binding.mViewModel.getAccount()!!.accountNumber]!!
                SignedIn.until { binding.executePendingBindings(); binding.mViewModel.bars.lastOrNull()?.valueLabel == "${Math.round(account.balance / 1.10)} therms" }
                assertEquals("Showing your usage", binding.mboundView8.text.toString())
                assertEquals(android.view.View.GONE, binding.mboundView7.visibility)
            }
        }
    }

    /** From a gas-only account to an electric-only one picked on the tab's account picker: the tab shows its electric usage in kWh, with no Gas segment. */
    @Test
    fun anElectricOnlyAccountPickedAfterAGasOnlyOneShowsNoSegments() {
        withServices({ if (it.number == "11000000002") "ELECTRIC" else "GAS" }) {
            SignedIn.usageTools(compose) { main, _ ->
                val tab = main.supportFragmentManager.findFragmentById(com.draratix.mobile.R.id.nav_pages_container) as usage.UsageFragment
                val binding = DataBindingUtil.getBinding<app.ui.binding.BarGraphScreenBinding>(tab.requireView())!!
                SignedIn.until { binding.executePendingBindings(); binding.mViewModel.bars.lastOrNull()?.valueLabel?.endsWith(" therms") == true }
                SignedIn.pickAccount(tab, "11000000002")
                SignedIn.until { binding.executePendingBindings(); binding.mViewModel.getAccount()?.accountNumber == "11000000002" && binding.mViewModel.bars.lastOrNull()?.valueLabel == "0 kWh" }
                assertEquals("Showing your usage", binding.mboundView8.text.toString())
                assertEquals(android.view.View.GONE, binding.mboundView7.visibility)   // no Gas segment to tap
            }
        }
    }

    /** The tab opened while the account's details can't be loaded: once the service is back, a pull loads the account's usage. */
    @Test
    fun aPullAfterTheAccountFailedToLoadLoadsItsUsage() {
        val down = server.store.accounts.keys.map { "auth/accounts/$it" }
        server.store.down.addAll(down)
        try {
            SignedIn.usageTools(compose) { main, _ ->
                val tab = main.supportFragmentManager.findFragmentById(com.draratix.mobile.R.id.nav_pages_container) as usage.UsageFragment
                SignedIn.until { tab.viewModel.hasLoadError() }
                server.store.down.removeAll(down)
                SignedIn.pull(DataBindingUtil.getBinding<SwipeTabsBinding>(tab.requireView())!!.swipeRefreshLayout)
                val binding = graph(main)
                SignedIn.until { binding.executePendingBindings(); binding.mViewModel.hasUsage() && binding.mboundView17.isShown }
            }
        } finally { server.store.down.removeAll(down) }
    }

    /** An account modeled for Opower: the tab opens the Opower usage page in its container, asked for with the app's token. */
    @Test
    fun opowerAccountsTabOpensTheWebUsage() {
        server.store.accounts.values.forEach { it.opower = true }
        try {
            SignedIn.usageTools(compose) { main, _ ->
                val web = main.supportFragmentManager.findFragmentByTag("WebFragment")!!
                assertEquals(com.draratix.mobile.R.id.main_container, (web.requireView().parent as android.view.View).id)
                assertTrue(web.requireView().isShown)
                val page = DataBindingUtil.getBinding<app.ui.binding.TabContentBinding>(web.requireView())!!
                SignedIn.until { page.executePendingBindings(); page.webView.isShown && !page.messageText.isShown }   // its loading state has ended
                val asked = shadowOf(page.webView)
                assertTrue(asked.lastLoadedUrl, asked.lastLoadedUrl.matches(Regex("https://secure\\.[a-z-]+\\.com/pages/mobileopower\\.aspx")))
                assertEquals("alex", server.store.customerForToken(asked.lastAdditionalHttpHeaders["accessToken"])!!.username)
            }
        } finally { server.store.accounts.values.forEach { it.opower = false } }
    }

    /** The shell opened on Usage with the accounts answer late: once an Opower account is there, the tab shows its Opower page and its tools. */
    @Test
    fun opowerAccountArrivingLateGetsItsPageAndTools() {
        server.store.accounts.values.forEach { it.opower = true }
        val late = java.util.concurrent.CountDownLatch(1)
        try {
            val intent = compose.signIn().putExtra(MainActivity.EXTRA_NAVIGATION_SELECTION, com.draratix.mobile.R.id.action_global_usage_landing)
            server.store.held["auth/accounts"] = late
            com.draratix.mobile.DraratixMobileApplication.serviceFactory.initAccounts()   // as in a fresh process: no account list kept from an earlier test
            ActivityScenario.launch<MainActivity>(intent).onActivity { main ->
                val tab = main.supportFragmentManager.findFragmentById(com.draratix.mobile.R.id.nav_pages_container) as usage.UsageFragment
                val tools = tab.requireView().findViewById<RecyclerView>(com.draratix.mobile.R.id.usage_tools_recycler)
                assertTrue(tab.viewModel.getAccount() == null && tools.adapter!!.itemCount == 0)   // the tab is up, the accounts not yet
                late.countDown()
                SignedIn.until { main.supportFragmentManager.findFragmentByTag("WebFragment")?.view?.isShown == true }
                SignedIn.until { tools.adapter!!.itemCount > 0 }
            }
        } finally { late.countDown(); server.store.held.clear(); server.store.accounts.values.forEach { it.opower = false } }
    }

    /** Job 7: offline, the tab's no-network card button opens CommercialActivity; its usage-details button the Opower widget (UsageGraph),
     *  whose screen loads the Opower page for that widget. */
    @Test
    fun usageTabButtonsOpenTheCommercialAndWidgetScreens() {
        SignedIn.usageTools(compose, offline = true) { main, _ ->
            val tab = main.supportFragmentManager.findFragmentById(com.draratix.mobile.R.id.nav_pages_container) as usage.UsageFragment
            val binding = DataBindingUtil.getBinding<SwipeTabsBinding>(tab.requireView())!!
            SignedIn.until { binding.executePendingBindings(); tab.viewModel.hasUsage() && binding.viewUsageDetailsBtn.isShown }
            SignedIn.press(binding.footerLayout.actionButton)
            assertEquals(usage.CommercialActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            SignedIn.press(binding.viewUsageDetailsBtn)
            val widget = shadowOf(main).nextStartedActivity
            assertEquals(com.draratix.mobile.ui.usage.opower.OpowerWidgetActivity::class.java.name, widget.component!!.className)
            assertEquals(opower.OpowerWidgetType.UsageGraph, widget.getSerializableExtra("com.draratix.mobile.OpowerWidgetName"))
            // the widget screen run: its web view is asked for the Opower page of the UsageGraph widget
            org.robolectric.Robolectric.buildActivity(com.draratix.mobile.ui.usage.opower.OpowerWidgetActivity::class.java, widget).setup().use { screen ->
                val page = DataBindingUtil.getBinding<app.ui.binding.TabContentBinding>(screen.get().supportFragmentManager.fragments.single().requireView())!!
                SignedIn.until { shadowOf(page.webView).lastLoadedUrl != null }
                val asked = shadowOf(page.webView)
                assertTrue(asked.lastLoadedUrl, asked.lastLoadedUrl.matches(Regex("https://secure\\.[a-z-]+\\.com/pages/mobileopower\\.aspx")))
                assertEquals("UsageGraph", asked.lastAdditionalHttpHeaders["opowerWidgetId"])
            }
        }
    }

    /** On a phone offline, the no-network card lies over the tab's content, where a finger's tap on its button reaches it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    fun offlineTheNoNetworkCardsButtonTakesAFingersTap() {
        SignedIn.usageTools(compose, offline = true) { main, _ ->
            val tab = main.supportFragmentManager.findFragmentById(com.draratix.mobile.R.id.nav_pages_container) as usage.UsageFragment
            val binding = DataBindingUtil.getBinding<SwipeTabsBinding>(tab.requireView())!!
            SignedIn.until { binding.executePendingBindings(); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); tab.viewModel.hasUsage() && binding.footerLayout.actionButton.isShown }
            SignedIn.tap(binding.footerLayout.actionButton) { shadowOf(main).peekNextStartedActivity()?.component?.className == usage.CommercialActivity::class.java.name }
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
            assertEquals(5, model.items.size)
            val premise = server.store.accounts[com.draratix.mobile.DraratixMobileApplication.serviceFactory.moveServiceApi.getSelectedAccount()!!.accountNumber]!!.premises[0]
            assertTrue(model.items.all { it.key.endsWith("${premise.streetNumber} ${premise.streetName}") && it.value != null })
        }
    }

    /** Tips the service refuses (it finds no premise for the address) leave the modal's empty-state text showing. */
    @Test
    fun energyTipsTheServiceRefusesShowTheEmptyState() {
        val started = SignedIn.openTool(compose, usage.UsageToolItem.Id.Tips)
        val account = server.store.accounts[com.draratix.mobile.DraratixMobileApplication.serviceFactory.moveServiceApi.getSelectedAccount()!!.accountNumber]!!
        val premises = account.premises.toList()
        account.premises.clear()
        try {
            org.robolectric.Robolectric.buildActivity(EnergyTipsModalActivity::class.java, started).setup().use { screen ->
                val model = screen.get().viewModel as items.ItemsViewModel
                val box = screen.get().findViewById<android.view.View>(com.draratix.mobile.R.id.rl_modal) as android.view.ViewGroup
                val tips = DataBindingUtil.getBinding<app.ui.binding.PriceItemBinding>(box.getChildAt(box.childCount - 1))!!
                SignedIn.until { tips.executePendingBindings(); !model.loading }
                assertTrue(tips.badgeView.isShown)
                assertEquals("No energy tips are available for this address right now.", tips.badgeView.text.toString())
            }
        } finally { account.premises.addAll(premises) }
    }

    /** On a phone, the tab's maintenance header stands above the account picker (not under the tab's content) and a finger's tap on it checks again. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    fun theMaintenanceHeaderIsAboveTheTabAndATapOnItReachesIt() {
        try {
            server.store.maintenance["usage"] = true
            SignedIn.usageTools(compose) { main, _ ->
                val tab = main.supportFragmentManager.findFragmentById(com.draratix.mobile.R.id.nav_pages_container) as usage.UsageFragment
                val header = DataBindingUtil.getBinding<SwipeTabsBinding>(tab.requireView())!!.headerLayout
                SignedIn.until { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); header.root.isShown && header.root.height > 0 }
                val picker = tab.requireView().findViewById<android.view.View>(com.draratix.mobile.R.id.button_view)
                val headerBottom = IntArray(2).also(header.root::getLocationOnScreen)[1] + header.root.height
                val pickerTop = IntArray(2).also(picker::getLocationOnScreen)[1]
                assertTrue("the header ends at $headerBottom, the picker starts at $pickerTop", headerBottom <= pickerTop)
                server.store.maintenance["all"] = true
                SignedIn.tap(header.labelText) { shadowOf(main).peekNextStartedActivity()?.component?.className == MaintenanceActivity::class.java.name }
            }
        } finally { server.store.maintenance.clear() }
    }

    @Test
    fun usageRefreshOpensTheMaintenanceScreenWhileTheServiceIsDown() {
        try {
            server.store.maintenance["usage"] = true   // the tab opens with its maintenance header; tapping it checks again
            SignedIn.usageTools(compose) { main, _ ->
                val tab = main.supportFragmentManager.findFragmentById(com.draratix.mobile.R.id.nav_pages_container) as usage.UsageFragment
                val binding = DataBindingUtil.getBinding<SwipeTabsBinding>(tab.requireView())!!
                val header = binding.headerLayout
                SignedIn.until { binding.executePendingBindings(); header.root.isShown }
                server.store.maintenance["all"] = true
                server.store.maintenanceMessage = "Usage is being upgraded"
                header.labelText.performClick()
                SignedIn.until { shadowOf(main).peekNextStartedActivity()?.component?.className == MaintenanceActivity::class.java.name }
                // the maintenance screen shows the server's notice
                org.robolectric.Robolectric.buildActivity(MaintenanceActivity::class.java, shadowOf(main).nextStartedActivity).setup().use {
                    assertEquals("Usage is being upgraded", it.get().findViewById<android.widget.TextView>(com.draratix.mobile.R.id.maintenance_message).text.toString())
                    // its guest button opens the guest menu
                    SignedIn.press(it.get().findViewById(com.draratix.mobile.R.id.maintenance_guest_button))
                    ActivityScenario.launch<com.draratix.mobile.ui.unauthenticated.UnauthenticatedActivity>(shadowOf(it.get()).nextStartedActivity)
                }.onActivity { menu ->
                    compose.waitForText("Sign in or register")
                    // the menu's up arrow (its only screen, opened by the link) closes it, back to the shell
                    compose.onNode(androidx.compose.ui.test.hasContentDescription("Localized description")).performClick()
                    compose.waitUntil(10_000) { menu.isFinishing }
                }
            }
        } finally { server.store.maintenance.clear(); server.store.maintenanceMessage = "" }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
