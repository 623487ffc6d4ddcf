package com.draratix.mobile.ui.usage

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.draratix.mobile.StartHarness
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.usage.energy_wise_rewards.EnergyWiseRewardsActivity
import com.draratix.mobile.ui.usage.home_profile.HomeProfileActivity
import com.draratix.mobile.ui.usage.thermostat.ThermostatActivity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.ItemStatusBinding
import homeprofile.dialogs.ApplicantModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** Usage jobs, signed in from the launcher; each screen is opened from the signed-in shell as the usage tools list opens it. */
@RunWith(RobolectricTestRunner::class)
class UsageJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun until(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!what() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertTrue(what())
    }

    /** Opens the screen the Usage tab's tool row starts. */
    private fun <T : android.app.Activity> open(cls: Class<T>, tool: usage.UsageToolItem.Id): org.robolectric.android.controller.ActivityController<T> {
        val started = SignedIn.openTool(compose, tool)
        assertEquals(cls.name, started.component!!.className)
        return Robolectric.buildActivity(cls, started).setup()
    }

    /** Picks the home type at [item] on the profile's home-type row and saves the profile. */
    private fun saveHomeType(screen: HomeProfileActivity, item: Int) {
        SignedIn.press(screen.findViewById(R.id.home_type_layout))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog
        shadowOf(dialog).clickOnItem(item)
        SignedIn.press(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        SignedIn.press(screen.rootBinding.actionButton)
        until { screen.isFinishing }
    }

    @Test
    fun homeProfileLoadsTheStandInsProfile() {
        open(HomeProfileActivity::class.java, usage.UsageToolItem.Id.HomeProfile).use { screen ->
            val model = screen.get().model
            until { model.loaded }
            assertEquals(1800, model.weight)
            assertEquals(2, model.age)
            // Multi-family chosen and saved: the profile reopened reads Multi-family
            saveHomeType(screen.get(), 1)
            Robolectric.buildActivity(HomeProfileActivity::class.java, screen.get().intent).setup().use { again ->
                until { again.get().model.loaded }
                assertEquals(app.billing3.HomeProfile.HousingType.MultiFamily, again.get().model.homeType)
                // Non-residential chosen and saved: reopened, the home-type row reads Non-residential
                saveHomeType(again.get(), 2)
                Robolectric.buildActivity(HomeProfileActivity::class.java, again.get().intent).setup().use { third ->
                    until { third.get().model.loaded }
                    val form = DataBindingUtil.findBinding<app.ui.binding.ApplicantDetailBinding>(third.get().findViewById(R.id.home_type_layout))!!
                    until { form.executePendingBindings(); form.firstValue.isShown && form.firstValue.text.toString() == "Non-residential" }
                    // its dialog (Non-residential ticked), Select pressed without a tap: Non-residential stays and Save stays off
                    SignedIn.press(third.get().findViewById(R.id.home_type_layout))
                    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog
                    SignedIn.press(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
                    until { !dialog.isShowing }   // the dialog hands the click on through its handler, then closes
                    form.executePendingBindings()
                    assertEquals("Non-residential", form.firstValue.text.toString())
                    assertTrue(!third.get().rootBinding.actionButton.isEnabled)
                }
            }
        }
    }

    /** Frames pass (the clock moves a frame at a time, as on a device) until [what]. */
    private fun frames(what: () -> Boolean) = until { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); what() }

    /** [view] scrolled into sight: shown, with height, on screen. */
    private fun seen(view: View) = frames { view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        view.isShown && view.height > 0 && view.getGlobalVisibleRect(android.graphics.Rect()) }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")   // a phone's screen
    fun aTooSmallHomeSizeShowsItsErrorAndKeepsSaveOff() {
        open(HomeProfileActivity::class.java, usage.UsageToolItem.Id.HomeProfile).use { screen ->
            until { screen.get().model.loaded }
            val form = DataBindingUtil.findBinding<app.ui.binding.ApplicantDetailBinding>(screen.get().findViewById(R.id.home_type_layout))!!
            // each row is named by the words on it; "Home size" sits right above the size field, not above the home-type row
            mapOf(R.id.home_type_layout to "Home type", R.id.heat_type_layout to "Heat type", R.id.num_adults_layout to "Adults", R.id.num_children_layout to "Children")
                .forEach { (row, label) -> screen.get().findViewById<View>(row).findViewById<TextView>(R.id.button_input_hint).let { seen(it); assertEquals(label, it.text.toString()) } }
            val sizeLabel = ArrayList<View>().also { form.root.findViewsWithText(it, "Home size", View.FIND_VIEWS_WITH_TEXT) }.single()
            seen(sizeLabel)
            val at = { v: View -> android.graphics.Rect().also { v.getGlobalVisibleRect(it) } }
            assertTrue(at(sizeLabel).top >= at(screen.get().findViewById(R.id.num_children_layout)).bottom && at(sizeLabel).bottom <= at(form.textInput).top)
            SignedIn.press(form.textInput)
            form.textInput.setText("10")
            val error = ArrayList<View>()
            frames { form.textInputWrapper.findViewsWithText(error, "Home size must be at least 50 square feet", View.FIND_VIEWS_WITH_TEXT); error.isNotEmpty() }
            seen(error.single())   // the size field's error line, scrolled to, is there to read (it had no room: the form did not scroll)
            assertTrue(!screen.get().rootBinding.actionButton.isEnabled)
            SignedIn.press(form.textInput)
            form.textInput.setText("2000")
            frames { form.textInputWrapper.error == null && screen.get().rootBinding.actionButton.isEnabled }
            SignedIn.press(screen.get().rootBinding.actionButton)
            until { screen.get().isFinishing }
            Robolectric.buildActivity(HomeProfileActivity::class.java, screen.get().intent).setup().use { again ->
                until { again.get().model.loaded }
                val size = DataBindingUtil.findBinding<app.ui.binding.ApplicantDetailBinding>(again.get().findViewById(R.id.home_type_layout))!!.textInput
                frames { size.text.toString() == "2000" }
                seen(size)
            }
        }
        server.store.docs.keys.removeIf { it.startsWith("home:") }   // the stand-in's own profile again for the other tests
    }

    /** A home size past the int range typed into the size field: the form stays up and the model holds no size. */
    @Test
    fun aHomeSizePastTheIntRangeLeavesNoSize() {
        open(HomeProfileActivity::class.java, usage.UsageToolItem.Id.HomeProfile).use { screen ->
            until { screen.get().model.loaded }
            val form = DataBindingUtil.findBinding<app.ui.binding.ApplicantDetailBinding>(screen.get().findViewById(R.id.home_type_layout))!!
            SignedIn.press(form.textInput)
            form.textInput.setText("99999999999")
            assertEquals(null, screen.get().model.weight)
        }
    }

    @Test
    fun energyWiseRewardsShowsTheAccountsProgram() {
        server.store.accounts.values.forEach { it.energyWise = true }   // an enrolled account lists the Energy Wise Rewards tool
        open(EnergyWiseRewardsActivity::class.java, usage.UsageToolItem.Id.EnergyWise).use { screen ->
            fun find(v: View): ItemStatusBinding? = DataBindingUtil.getBinding<ViewDataBinding>(v) as? ItemStatusBinding
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            val binding = find(screen.get().window.decorView)!!
            shadowOf(Looper.getMainLooper()).idle()
            val number = com.draratix.mobile.DraratixMobileApplication.serviceFactory.moveServiceApi.getSelectedAccount()!!.number
            assertEquals("Account $number", binding.labelView.text.toString())
            assertEquals("The Energy Wise Rewards program of Draratix DPL", binding.statusView.text.toString())
            // Job 7: the enrolled account's action button opens ThermostatActivity, which posts the IntelliSOURCE sign-on
            val button = screen.get().findViewById<android.widget.Button>(R.id.ring_container_button)
            assertEquals(View.VISIBLE, button.visibility)
            assertEquals("Manage my thermostat", button.text.toString())   // it opens the thermostat program's page, not the bill
            button.performClick()
            val started = shadowOf(screen.get()).nextStartedActivity
            assertEquals(ThermostatActivity::class.java.name, started.component!!.className)
            Robolectric.buildActivity(ThermostatActivity::class.java, started).setup().use { page ->
                until { !page.get().model.loading }
                page.get().binding.executePendingBindings()
                assertEquals(View.GONE, page.get().binding.container.visibility)
                assertEquals(View.VISIBLE, page.get().binding.webView.visibility)
                val form = shadowOf(page.get().binding.webView).lastLoadDataWithBaseURL
                assertTrue(form.baseUrl.endsWith("sso/intellisource"))
                assertTrue(form.data.contains("name=\"RelayState\" value=\"${started.let { com.draratix.mobile.DraratixMobileApplication.serviceFactory.moveServiceApi.getSelectedAccount()!!.accountNumber }}\""))
            }
        }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StartHarness.startServer()
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
