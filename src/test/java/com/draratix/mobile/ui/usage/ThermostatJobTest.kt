package com.draratix.mobile.ui.usage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.account.BaseActivity
import app.home.SignedIn
import app.home.SignedIn.until
import app.ui.binding.ItemDetailBinding
import app.ui.binding.ThermostatCellBinding
import com.draratix.mobile.StartHarness
import com.draratix.mobile.ui.usage.galberel.AdjustThermostatActivity
import com.draratix.mobile.ui.usage.galberel.EditScheduleActivity
import com.draratix.mobile.ui.usage.galberel.GalbeRelActivity
import com.draratix.mobile.ui.usage.galberel.OverrideActivity
import com.draratix.mobile.ui.usage.galberel.SelectDeviceActivity
import app.ui.binding.ListBindingBase
import app.ui.binding.ButtonInputBinding3
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import app.galberel.OverrideViewModel
import app.galberel.ScheduleEditViewModel
import app.ui.binding.GradientSeekBarBinding2
import java.util.Calendar
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import app.ui.binding.FormContentBinding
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

/** The thermostat (GalbeRel) screens, opened from the Usage tab's tools list after sign-in. */
@RunWith(RobolectricTestRunner::class)
class ThermostatJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun binding(v: View, type: Class<*>): ViewDataBinding? = DataBindingUtil.getBinding<ViewDataBinding>(v)?.takeIf { type.isInstance(it) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { binding(g.getChildAt(it), type) } }

    private inline fun <reified T : ViewDataBinding> find(v: View): T? = binding(v, T::class.java) as T?

    /** Signs in, opens the Usage tab and taps its thermostat tool; returns the intent the tab starts. */
    private fun thermostatTool(): Intent {
        val started = SignedIn.openTool(compose, usage.UsageToolItem.Id.GalbeRel)
        assertEquals(GalbeRelActivity::class.java.name, started.component!!.className)
        return started
    }

    /** Taps [button] of [screen], checks that it starts [type] for a result, and returns that intent. */
    private fun opens(screen: Activity, button: View, type: Class<*>): Intent {
        SignedIn.press(button)
        val intent = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(type.name, intent.component!!.className)
        return intent
    }

    /** The screen's sticky button saves; waits for the result it sets. */
    private fun save(screen: BaseActivity<*>, result: Int = -1) {
        SignedIn.press(screen.stickyCtaButton)
        until { shadowOf(screen).resultCode == result }
    }

    @Test
    fun thermostatShowsTheDeviceAndSavesSettingsScheduleAndOverride() {
        Robolectric.buildActivity(GalbeRelActivity::class.java, thermostatTool()).setup().use { screen ->
            val summary = find<ThermostatCellBinding>(screen.get().window.decorView)!!
            until { summary.deviceNameText.text.toString() == "Hallway" && (summary.confirmInput as ItemDetailBinding).labelView.text.isNotEmpty() }
            val wake = summary.confirmInput as ItemDetailBinding
            assertEquals("06:00 AM", wake.labelView.text.toString())
            assertEquals("68°F", wake.valueView.text.toString())
            assertEquals("76°F", wake.amountView.text.toString())
            // the device's program, Peak Rewards, reads as the enrolled program it is
            until { find<app.ui.binding.FrameTextBinding>(screen.get().window.decorView)?.subtitleText?.text.toString() == "Active" }

            // Select device shows only for several devices: the stand-in has one here.
            assertTrue(!summary.secondaryButton.isShown)

            // Adjust thermostat: the stand-in's settings load, a new set point is saved and reads back.
            val adjust = opens(screen.get(), summary.primaryButton, AdjustThermostatActivity::class.java)
            Robolectric.buildActivity(AdjustThermostatActivity::class.java, adjust).setup().use { a ->
                val controller = a.get().viewModel as app.galberel.ThermostatController
                until { !controller.onHold }
                assertEquals(70, controller.setpoint)
                val sheet = find<app.ui.binding.SettingsSheetBinding>(a.get().window.decorView)!!
                sheet.seekBar.progress = 32   // the set point slider (40 and up)
                assertEquals(72, controller.setpoint)
                // Cool and fan Circulate tapped (the control commits a tap as its frame is drawn)
                SignedIn.tap(SignedIn.segment(sheet.firstSegmentedControl, "Cool")) { controller.systemMode == 0 }
                SignedIn.tap(SignedIn.segment(sheet.secondSegmentedControl, "Circulate")) { controller.fanMode == 1 }
                SignedIn.press(sheet.checkBox)   // Permanent hold
                save(a.get())
            }
            assertTrue(server.store.docs.entries.first { it.key.startsWith("settings:") }.value["temp"].toString().startsWith("72"))
            // Reopened, the screen shows the saved mode and fan selected, and the permanent hold ticked.
            Robolectric.buildActivity(AdjustThermostatActivity::class.java, opens(screen.get(), summary.primaryButton, AdjustThermostatActivity::class.java)).setup().use { a ->
                val sheet = find<app.ui.binding.SettingsSheetBinding>(a.get().window.decorView)!!
                until { !(a.get().viewModel as app.galberel.ThermostatController).onHold }
                until { sheet.executePendingBindings(); listOf(sheet.firstSegmentedControl, sheet.secondSegmentedControl).map { it.textViews[it.selectedIndex!!].text.toString() } == listOf("Cool", "Circulate") && sheet.checkBox.isChecked }
            }

            // Edit the wake schedule: its period loads into the editor, a new heat set point is saved.
            val edit = opens(screen.get(), wake.root, EditScheduleActivity::class.java)
            Robolectric.buildActivity(EditScheduleActivity::class.java, edit).setup().use { e ->
                val model = e.get().viewModel as ScheduleEditViewModel
                until { !model.allDay }
                val editor = find<GradientSeekBarBinding2>(e.get().window.decorView)!!
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals("6:00 AM", editor.timeText.text.toString())
                // the time row opens the picker; the time chosen there shows on the row
                SignedIn.press(editor.inputWrapper)
                shadowOf(Looper.getMainLooper()).idle()
                (ShadowDialog.getLatestDialog() as android.app.TimePickerDialog).apply { updateTime(7, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).let { SignedIn.press(it) }
                until { editor.timeText.text.toString() == "7:30 AM" }
                editor.maxSeekBar.progress = 30
                assertEquals(70, model.endTime.startMinute)
                save(e.get())
            }
            assertTrue(server.store.docs.entries.first { it.key.startsWith("schedule:") }.value["wake"].toString().contains("heatTemp=70"))

            // Override: a date is chosen and saved; reopened, the screen shows the stand-in's override.
            val override = opens(screen.get(), summary.thirdButton, OverrideActivity::class.java)
            Robolectric.buildActivity(OverrideActivity::class.java, override).setup().use { o ->
                val model = o.get().viewModel as OverrideViewModel
                until { !model.loading }
                // The date row opens the picker; tomorrow is chosen in it.
                find<ButtonInputBinding3>(o.get().window.decorView)!!.inputWrapper.let { SignedIn.press(it) }
                shadowOf(Looper.getMainLooper()).idle()
                val picker = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
                val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
                picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH))
                picker.getButton(DialogInterface.BUTTON_POSITIVE).let { SignedIn.press(it) }
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(tomorrow.get(Calendar.DAY_OF_MONTH), model.calendar.get(Calendar.DAY_OF_MONTH))
                save(o.get(), 161)
            }
            Robolectric.buildActivity(OverrideActivity::class.java, override).setup().use { o ->
                val model = o.get().viewModel as OverrideViewModel
                until { !model.loading }
                assertTrue(model.activeOverride != null || model.scheduledOverride != null)
                // Cancel: the form's button asks, and Yes deletes the override at the stand-in.
                find<ButtonInputBinding3>(o.get().window.decorView)!!.button.let { SignedIn.press(it) }
                shadowOf(Looper.getMainLooper()).idle()
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).let { SignedIn.press(it) }
                until { server.store.docs.filterKeys { it.startsWith("override:") }.values.all { it.isEmpty() } }
            }
        }
    }

    /** An override for today (the day the picker opens on, the utility's: America/New_York) is the active one when reopened, not a scheduled one,
     *  on phones picked from the clock as the test runs: one whose date differs from the utility's, and, at any hour but the utility's last
     *  before midnight, one whose clock reads the utility's today at its own time of day (the time the app sends) as its tomorrow. */
    @Test
    fun anOverrideForTodayIsActiveOnPhonesInOtherZones() {
        val utility = ZoneId.of("America/New_York")
        val now = ZonedDateTime.now(utility)
        val zones = listOf("Pacific/Pago_Pago", "Pacific/Kiritimati", "Asia/Tokyo", "Asia/Kolkata", "Asia/Dubai", "Europe/Berlin", "Europe/London",
            "Atlantic/Azores", "America/Sao_Paulo", "Atlantic/Bermuda").map { ZoneId.of(it) }
        val otherDate = zones.first { now.withZoneSameInstant(it).toLocalDate() != now.toLocalDate() }
        val lateEvening = zones.firstOrNull { z -> now.withZoneSameInstant(z).let { p -> now.toLocalDate().atTime(p.toLocalTime()).atZone(utility).withZoneSameInstant(z).toLocalDate() > p.toLocalDate() } }
        for (phone in listOfNotNull(otherDate, lateEvening)) try { SignedIn.onAPhoneIn(phone.id) {
            Robolectric.buildActivity(GalbeRelActivity::class.java, thermostatTool()).setup().use { screen ->
                val summary = find<ThermostatCellBinding>(screen.get().window.decorView)!!
                until { summary.deviceNameText.text.toString() == "Hallway" }
                val override = opens(screen.get(), summary.thirdButton, OverrideActivity::class.java)
                saveAnOverride(override)   // today, as the picker opens
                Robolectric.buildActivity(OverrideActivity::class.java, override).setup().use { o ->
                    val model = o.get().viewModel as OverrideViewModel
                    until { !model.loading }
                    assertTrue("$phone ${server.store.docs.filterKeys { it.startsWith("override:") }}", model.activeOverride != null && model.scheduledOverride == null)
                    // and it reads the utility's today, the day the picker showed
                    val form = find<FormContentBinding>(o.get().window.decorView)!!.apply { executePendingBindings() }
                    assertTrue(form.amountView.isShown)
                    assertEquals("Override active until " + now.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), form.amountView.text.toString())
                }
            }
        } } finally {
            server.store.docs.filterKeys { it.startsWith("override:") }.values.forEach { it.clear() }
        }
    }

    /** Saves an override on the Override screen for the day picked (null: the day the picker opens on). */
    private fun saveAnOverride(override: Intent, day: LocalDate? = null) =
        Robolectric.buildActivity(OverrideActivity::class.java, override).setup().use { o ->
            until { !(o.get().viewModel as OverrideViewModel).loading }
            SignedIn.press(find<ButtonInputBinding3>(o.get().window.decorView)!!.inputWrapper)
            shadowOf(Looper.getMainLooper()).idle()
            SignedIn.press((ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply { day?.let { updateDate(it.year, it.monthValue - 1, it.dayOfMonth) } }.getButton(DialogInterface.BUTTON_POSITIVE))
            shadowOf(Looper.getMainLooper()).idle()
            save(o.get(), 161)
        }

    /** A day chosen in the Override picker is the day the picker opens on when the date row is tapped again, on a phone (picked from the
     *  clock) whose date differs from the utility's. */
    @Test
    fun theOverridePickerReopensOnTheChosenDayOnAPhoneInAnotherZone() {
        val now = ZonedDateTime.now(ZoneId.of("America/New_York"))
        val phone = listOf("Pacific/Pago_Pago", "Pacific/Kiritimati").map { ZoneId.of(it) }.first { now.withZoneSameInstant(it).toLocalDate() != now.toLocalDate() }
        val chosen = now.toLocalDate().plusDays(3)
        SignedIn.onAPhoneIn(phone.id) {
            Robolectric.buildActivity(GalbeRelActivity::class.java, thermostatTool()).setup().use { screen ->
                val summary = find<ThermostatCellBinding>(screen.get().window.decorView)!!
                until { summary.deviceNameText.text.toString() == "Hallway" }
                Robolectric.buildActivity(OverrideActivity::class.java, opens(screen.get(), summary.thirdButton, OverrideActivity::class.java)).setup().use { o ->
                    until { !(o.get().viewModel as OverrideViewModel).loading }
                    val row = find<ButtonInputBinding3>(o.get().window.decorView)!!.inputWrapper
                    SignedIn.press(row)
                    shadowOf(Looper.getMainLooper()).idle()
                    SignedIn.press((ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply { updateDate(chosen.year, chosen.monthValue - 1, chosen.dayOfMonth) }.getButton(DialogInterface.BUTTON_POSITIVE))
                    shadowOf(Looper.getMainLooper()).idle()
                    SignedIn.press(row)
                    shadowOf(Looper.getMainLooper()).idle()
                    val picker = (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).datePicker
                    assertEquals("$phone", chosen, LocalDate.of(picker.year, picker.month + 1, picker.dayOfMonth))
                }
            }
        }
    }

    /** Turned while the Override picker is open, the screen shows the picker again with its limits; the day then chosen is taken. */
    @Test
    fun aDayChosenInTheOverridePickerAfterARotationIsTaken() {
        Robolectric.buildActivity(GalbeRelActivity::class.java, thermostatTool()).setup().use { screen ->
            val summary = find<ThermostatCellBinding>(screen.get().window.decorView)!!
            until { summary.deviceNameText.text.toString() == "Hallway" }
            Robolectric.buildActivity(OverrideActivity::class.java, opens(screen.get(), summary.thirdButton, OverrideActivity::class.java)).setup().use { o ->
                until { !(o.get().viewModel as OverrideViewModel).loading }
                SignedIn.press(find<ButtonInputBinding3>(o.get().window.decorView)!!.inputWrapper)
                shadowOf(Looper.getMainLooper()).idle()
                val before = (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).datePicker
                o.recreate()
                val model = o.get().viewModel as OverrideViewModel
                until { !model.loading && (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).datePicker !== before }
                val picker = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
                assertEquals(listOf(before.minDate, before.maxDate), listOf(picker.datePicker.minDate, picker.datePicker.maxDate))
                val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
                picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH))
                SignedIn.press(picker.getButton(DialogInterface.BUTTON_POSITIVE))
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(tomorrow.get(Calendar.DAY_OF_MONTH), model.calendar?.get(Calendar.DAY_OF_MONTH))
            }
        }
    }

    /** A later day saved in Override is the scheduled override when the screen opens again: its line reads, not under the Cancel button. */
    @Test
    fun aScheduledOverridesLineStandsClearOfTheCancelButton() {
        val later = ZonedDateTime.now(ZoneId.of("America/New_York")).toLocalDate().plusDays(3)
        try {
            Robolectric.buildActivity(GalbeRelActivity::class.java, thermostatTool()).setup().use { screen ->
                val summary = find<ThermostatCellBinding>(screen.get().window.decorView)!!
                until { summary.deviceNameText.text.toString() == "Hallway" }
                val override = opens(screen.get(), summary.thirdButton, OverrideActivity::class.java)
                saveAnOverride(override, later)
                Robolectric.buildActivity(OverrideActivity::class.java, override).setup().use { o ->
                    val form = find<FormContentBinding>(o.get().window.decorView)!!
                    val line = android.graphics.Rect()
                    val cancel = android.graphics.Rect()
                    until { form.executePendingBindings(); !form.optionsPanel.isLayoutRequested && form.subtitleView.getGlobalVisibleRect(line) && form.button.getGlobalVisibleRect(cancel) }
                    assertEquals("Override active until " + later.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), form.subtitleView.text.toString())
                    assertTrue("$line $cancel", !android.graphics.Rect.intersects(line, cancel))
                }
            }
        } finally {
            server.store.docs.filterKeys { it.startsWith("override:") }.values.forEach { it.clear() }
        }
    }

    /** With two thermostats the screen opens on the first, Hallway, and offers Select device. */
    @Test
    fun severalDevicesOpenOnTheFirst() {
        val docs = server.store.accounts.values.flatMap { it.premises }.map { p -> server.store.doc("devices:" + p.number).also { d ->
            for ((id, name) in listOf("T-" to "Hallway", "U-" to "Upstairs")) d[id + p.number] = mapOf("serialNumber" to id + p.number, "programs" to listOf("PEAK"), "name" to name, "type" to "THERMOSTAT")
        } }
        try {
            Robolectric.buildActivity(GalbeRelActivity::class.java, thermostatTool()).setup().use { screen ->
                val summary = find<ThermostatCellBinding>(screen.get().window.decorView)!!
                until { summary.secondaryButton.isShown && (summary.confirmInput as ItemDetailBinding).labelView.text.isNotEmpty() }
                assertEquals("Hallway", summary.deviceNameText.text.toString())
            }
        } finally { docs.forEach { it.clear() } }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
