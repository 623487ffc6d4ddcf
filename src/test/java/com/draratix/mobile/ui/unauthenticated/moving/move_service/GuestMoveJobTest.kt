package com.draratix.mobile.ui.unauthenticated.moving.move_service

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.FormFieldsBinding
import app.ui.binding.FormFieldsBinding2
import com.draratix.mobile.ui.more.moving.move_service.AddressAutoPopulateFragment
import android.os.Looper
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.waitForText
import org.junit.Rule
import java.time.Duration
import app.move.ui.AccountSelectionAdapter
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity
import com.draratix.mobile.ui.more.moving.move_service.NewAddressFragment
import com.draratix.mobile.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stub.server.StandInServer

/** Guest move (job 3): the identity check, the account lookup on the stand-in server, the account list. */
@RunWith(RobolectricTestRunner::class)
class GuestMoveJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    companion object {
        // one stand-in per class: the app's network client keeps the first address it sees
        private lateinit var server: StandInServer
        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private fun waitFor(message: String = "", condition: () -> Boolean) = waitFor({ message }, condition)

    /** Waits on the app's state, running its main looper until [condition] holds; the cap only ends a wait the app never meets. */
    private fun waitFor(message: () -> String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertTrue(message(), condition())
    }

    private fun identityStep(activity: UnauthMoveServiceActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.unauth_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as MoveUnauthenticatedIdentityVerifyFragment

    private fun verify(phone: String, lastFour: String, intent: Intent? = null, check: (UnauthMoveServiceActivity) -> Unit) =
        Robolectric.buildActivity(UnauthMoveServiceActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val step = identityStep(activity)
            step.etPhoneNumber.setText(phone)
            step.etSsnTaxId.setText(lastFour)
            check(activity)
        }

    /** The launcher's guest menu row "Move service": the intent it starts. */
    private fun moveIntentFromGuestMenu(): Intent {
        val scenario = StartHarness.launch()
        compose.waitForText("Continue as guest")
        compose.onNodeWithText("Continue as guest").performClick()
        compose.waitForText("Move service")
        compose.onNodeWithText("Move service").performScrollTo().performClick()
        var started: Intent? = null
        scenario.onActivity { started = shadowOf(it).nextStartedActivity }
        return started!!
    }

    @Test
    fun guestMoveStartsWithTheIdentityCheckAndListsTheAccountsFound() {
        Robolectric.buildActivity(UnauthMoveServiceActivity::class.java, moveIntentFromGuestMenu()).setup().use { controller ->
            val activity = controller.get()
            assertEquals(R.id.verifyIdentityFragment, activity.navController.currentDestination!!.id)
            assertEquals("Verify your identity", activity.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout).title.toString())
            assertEquals("Verify", activity.stickyCtaButton.text.toString())
            assertFalse(activity.stickyCtaButton.isEnabled)
        }
        verify("3025550101", "1234") { activity ->
            assertTrue(activity.stickyCtaButton.isEnabled)
            activity.stickyCtaButton.performClick()
            waitFor { activity.navController.currentDestination?.id == R.id.selectAccountFragment }
            val list = activity.findViewById<RecyclerView>(R.id.rv_address_list)
            waitFor { list.adapter?.itemCount == 2 && list.childCount == 2 }
            assertEquals("Continue", activity.stickyCtaButton.text.toString())
            assertFalse(activity.stickyCtaButton.isEnabled)
            val row = (list.adapter as AccountSelectionAdapter).accounts!!.indexOfFirst { it.accountDetails.accountNumber == "11000000001" }
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            assertTrue(activity.stickyCtaButton.isEnabled)
            activity.stickyCtaButton.performClick()
            // a residential account with nothing past due goes on to the move flow
            waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            val next = shadowOf(activity).nextStartedActivity
            assertEquals("com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity", next.component!!.className)
            assertEquals("11000000001", next.getStringExtra("com.draratix.mobile.activity.ACCOUNT"))
            assertEquals("Select an account", activity.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout).title.toString())
            // the toolbar's up button goes back to the identity check
            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
            assertEquals(R.id.verifyIdentityFragment, activity.navController.currentDestination!!.id)
            // the move flow opens at its summary, with the guest's account
            Robolectric.buildActivity(MoveServiceActivity::class.java, next).setup().use { move ->
                assertEquals(R.id.move_summary, move.get().navController.currentDestination!!.id)
                assertEquals("11000000001", move.get().mViewModel.localAccountNumber)
                assertEquals("Continue", move.get().stickyCtaButton.text.toString())
                // Continue checks the account on the server: a residential customer goes on to the new address
                move.get().stickyCtaButton.performClick()
                waitFor { move.get().navController.currentDestination?.id == R.id.move_dob_address }
                assertEquals(null, shadowOf(move.get()).peekNextStartedActivity())
            }
        }
    }

    /** Launcher guest menu -> identity check -> the account 11000000001 -> Continue: the move flow's intent. */
    private fun guestMoveIntent(): Intent {
        var next: Intent? = null
        verify("3025550101", "1234", moveIntentFromGuestMenu()) { activity ->
            activity.stickyCtaButton.performClick()
            waitFor { activity.navController.currentDestination?.id == R.id.selectAccountFragment }
            val list = activity.findViewById<RecyclerView>(R.id.rv_address_list)
            waitFor { list.childCount == 2 }
            list.findViewHolderForAdapterPosition((list.adapter as AccountSelectionAdapter).accounts!!.indexOfFirst { it.accountDetails.accountNumber == "11000000001" })!!.itemView.performClick()
            activity.stickyCtaButton.performClick()
            waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            next = shadowOf(activity).nextStartedActivity
        }
        return next!!
    }

    /** The move flow from the guest's intent, at its new-address step (the summary's Continue). */
    private fun atTheNewAddress(check: (MoveServiceActivity) -> Unit) =
        Robolectric.buildActivity(MoveServiceActivity::class.java, guestMoveIntent()).setup().use { move ->
            move.get().stickyCtaButton.performClick()
            waitFor { move.get().navController.currentDestination?.id == R.id.move_dob_address }
            check(move.get())
        }

    /** Back on the new address with a unit saved, its meters are looked up at the premise the address found. */
    @Test
    fun aSavedUnitIsLookedUpAtItsPremise() { Robolectric.buildActivity(MoveServiceActivity::class.java, guestMoveIntent()).setup().use { controller ->
        val move = controller.get()
        move.stickyCtaButton.performClick()
        waitFor { move.navController.currentDestination?.id == R.id.move_dob_address }
        // a second premise on 48 Shore Rd's street, so the street alone names no one premise
        val unit = stub.server.Store.Premise("7000000009", "50", "Shore Rd", "Rehoboth Beach", "DE", "19971", "M7000000009")
        server.store.accounts["11000000002"]!!.premises.add(unit)
        val saved = androidx.lifecycle.ViewModelProvider(move)[com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel::class.java]
        saved.mailingAddress.apply { zipCode = "19971"; street = "Shore Rd"; apartmentUnitNo = "2B" }
        saved.secondaryInfo = "7000000009"
        controller.pause().resume()
        waitFor { saved.meters.isNotEmpty() }
        assertEquals("M7000000009", saved.meters[0].meterID)
        server.store.accounts["11000000002"]!!.premises.remove(unit)
    } }

    /** Opens the step's date picker and takes the day it offers first (the picker keeps to the work days). */
    private fun pickTheFirstDay(move: MoveServiceActivity, field: View): DatePickerDialog {
        app.home.SignedIn.press(field)
        waitFor { (move.navHostFragment.childFragmentManager.findFragmentByTag("date_dialog") as DialogFragment?)?.dialog?.isShowing == true }
        val picker = (move.navHostFragment.childFragmentManager.findFragmentByTag("date_dialog") as DialogFragment).dialog as DatePickerDialog
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return picker
    }

    private fun reach(move: MoveServiceActivity, id: Int) {
        waitFor({ "at " + move.step() }) { move.navController.currentDestination?.id == id }
        move.navHostFragment.childFragmentManager.executePendingTransactions()
    }

    private fun texts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** A step's info icon opens its info dialog, which shows [title]; the dialog is then closed. */
    private fun infoOpens(icon: View, title: String) {
        app.home.SignedIn.press(icon)
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains(title) } == true }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
    }

    private fun MoveServiceActivity.step() = navHostFragment.childFragmentManager.primaryNavigationFragment!!

    /** Job 4, from the launcher's guest menu to the move's new address: a partial ZIP and one the service doesn't serve get the app's message. */
    @Test
    fun theNewAddressRefusesAPartialZipAndOneTheServiceDoesNotServe() = atTheNewAddress { move ->
        val step = move.step() as NewAddressFragment
        step.binding.textInput.setText("1990")
        assertEquals("Enter a valid ZIP code in our service area", step.binding.wrapper.error.toString())
        step.binding.textInput.setText("99999")
        waitFor { step.binding.textInput.isEnabled }
        assertEquals("Enter a valid ZIP code in our service area", step.binding.wrapper.error.toString())
        assertFalse(step.binding.secondButton.isEnabled)
    }

    /** Turned while the stop-date picker is open, the move shows the picker again; the day then chosen is the stop date. */
    @Test
    fun aStopDayChosenAfterARotationIsTaken() = Robolectric.buildActivity(MoveServiceActivity::class.java, guestMoveIntent()).setup().use { controller ->
        controller.get().stickyCtaButton.performClick()
        reach(controller.get(), R.id.move_dob_address)
        val address = controller.get().step() as NewAddressFragment
        address.binding.textInput.setText("19971")
        waitFor { address.binding.secondButton.isEnabled }
        address.binding.secondButton.performClick()
        reach(controller.get(), R.id.move_street_lookup)
        val street = controller.get().step() as AddressAutoPopulateFragment
        street.textView.setText("Shore")
        waitFor { street.adapter.count > 0 }
        street.textView.setText(street.adapter.getItem(0))
        street.textView.onItemClickListener.onItemClick(null, null, 0, 0L)
        reach(controller.get(), R.id.move_dob_address)
        waitFor { controller.get().stickyCtaButton.isEnabled }
        controller.get().stickyCtaButton.performClick()
        reach(controller.get(), R.id.move_stop_date)
        val shared = androidx.lifecycle.ViewModelProvider(controller.get())[com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel::class.java]
        waitFor { shared.calendars != null }
        app.home.SignedIn.press(DataBindingUtil.getBinding<FormFieldsBinding>(controller.get().step().view!!)!!.inputWrapper)
        waitFor { (controller.get().navHostFragment.childFragmentManager.findFragmentByTag("date_dialog") as DialogFragment?)?.dialog?.isShowing == true }
        controller.recreate()
        val move = controller.get()
        waitFor { (move.navHostFragment.childFragmentManager.findFragmentByTag("date_dialog") as DialogFragment?)?.dialog?.isShowing == true }
        val picker = (move.navHostFragment.childFragmentManager.findFragmentByTag("date_dialog") as DialogFragment).dialog as DatePickerDialog
        app.home.SignedIn.press(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        shadowOf(Looper.getMainLooper()).idle()
        // the stop day is kept in the shared model's startDate (the stop step's field writes it there)
        assertEquals(java.time.LocalDate.of(picker.datePicker.year, picker.datePicker.month + 1, picker.datePicker.dayOfMonth), androidx.lifecycle.ViewModelProvider(move)[com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel::class.java].startDate)
        waitFor("Continue on at " + move.step()) { move.stickyCtaButton.isEnabled }
    }

    /** Job 3 on to the end: new address (ZIP, street from the lookup), stop date, start date, identity, submit, confirmation. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h800dp") // a phone tall enough to show the whole confirmation, its supplier info icon at the bottom
    fun aGuestMoveGoesFromTheNewAddressToTheSubmitAndItsConfirmation() = atTheNewAddress { move ->
        // a Shore Rd in another ZIP too: the street's units are looked up in the ZIP typed, whose one premise is then looked up
        val other = stub.server.Store.Premise("8000000009", "7", "Shore Rd", "Ocean City", "MD", "21842", "M8000000009")
        server.store.accounts["21000000001"]!!.premises.add(other)
        // and a second street in the ZIP, whose premise the stand-in lists before 48 Shore Rd's
        val thornapple = stub.server.Store.Premise("7000000003", "56", "Thornapple Ct", "Rehoboth Beach", "DE", "19971", "M7000000003")
        server.store.accounts["11000000002"]!!.premises.add(0, thornapple)
        val address = move.step() as NewAddressFragment
        address.binding.textInput.setText("19971")
        waitFor { address.binding.secondButton.isEnabled }
        address.binding.secondButton.performClick()
        reach(move, R.id.move_street_lookup)
        val street = move.step() as AddressAutoPopulateFragment
        infoOpens(street.requireView().findViewById(R.id.move_street_icon), "Street address")
        // a street the ZIP doesn't have: the lookup suggests nothing
        street.textView.setText("Nowhere")
        val before = street.adapter.items
        waitFor { street.adapter.items !== before }
        assertEquals(emptyList<String>(), street.adapter.items)
        street.textView.setText("Shore")
        waitFor { street.adapter.count > 0 }
        // a tap on the first suggestion: the field takes its text, then the row's click
        street.textView.setText(street.adapter.getItem(0))
        street.textView.onItemClickListener.onItemClick(null, null, 0, 0L)
        reach(move, R.id.move_dob_address)
        waitFor("Continue on at " + move.step()) { move.stickyCtaButton.isEnabled }
        move.stickyCtaButton.performClick()
        reach(move, R.id.move_stop_date)
        waitFor { androidx.lifecycle.ViewModelProvider(move)[com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel::class.java].calendars != null } // the step's work days have loaded
        assertEquals("Continue", move.stickyCtaButton.text.toString())
        // the info icon beside the service being stopped (electric or gas)
        infoOpens(DataBindingUtil.getBinding<FormFieldsBinding>(move.step().view!!)!!.let { listOf(it.prefixIcon, it.endIcon) }.first { it.isShown }, "Stop date")
        pickTheFirstDay(move, DataBindingUtil.getBinding<FormFieldsBinding>(move.step().view!!)!!.inputWrapper)
        waitFor("Continue on at " + move.step()) { move.stickyCtaButton.isEnabled }
        move.stickyCtaButton.performClick()
        reach(move, R.id.move_start_service)
        val startDays = (move.step() as com.draratix.mobile.ui.more.moving.move_service.StartServiceFragment).viewModel as app.moving.StartDateViewModel
        waitFor { startDays.workdays != null && !startDays.isLoadingDates } // the start step's own work days have loaded
        infoOpens(DataBindingUtil.getBinding<FormFieldsBinding2>(move.step().view!!)!!.icon1, "Start date")
        val start = pickTheFirstDay(move, DataBindingUtil.getBinding<FormFieldsBinding2>(move.step().view!!)!!.inputWrapper)
        // job 4: the start picker offers only the work days (none before the first one the stand-in serves)
        assertTrue(start.datePicker.minDate > System.currentTimeMillis())
        waitFor("Continue on at " + move.step()) { move.stickyCtaButton.isEnabled }
        move.stickyCtaButton.performClick()
        reach(move, R.id.move_dob_identification)
        // the identity step's form: the SSN, the driver's license and the birth date from its picker
        shadowOf(Looper.getMainLooper()).idle() // the step drawn
        val identity = DataBindingUtil.getBinding<app.ui.binding.EditFormBinding>(move.step().view!!)!!
        assertEquals("Social Security number", identity.textInput.hint?.toString()) // the SSN field says what it takes
        identity.secondInput.setText("6789")
        identity.firstInput.setText("D1234567")
        val pickBirthDate = { day: java.time.LocalDate ->
            app.home.SignedIn.press(identity.secondButton)
            waitFor { (move.navHostFragment.childFragmentManager.findFragmentByTag("date_dialog") as DialogFragment?)?.dialog?.isShowing == true }
            val birth = (move.navHostFragment.childFragmentManager.findFragmentByTag("date_dialog") as DialogFragment).dialog as DatePickerDialog
            birth.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            birth.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // a birth date two days short of 18 years ago (leap days between) is a minor's: the field shows the age error
        pickBirthDate(java.time.LocalDate.now().minusYears(18).plusDays(2))
        waitFor({ texts(identity.secondButton).toString() }) { identity.secondButton.errorEnabled }
        pickBirthDate(java.time.LocalDate.of(1980, 1, 15))
        // the birth-date field shows the date picked
        waitFor({ texts(identity.secondButton).toString() }) { texts(identity.secondButton).contains("01/15/1980") }
        move.stickyCtaButton.performClick()
        reach(move, R.id.move_review_submit)
        waitFor({ texts(move.step().view!!).toString() }) { texts(move.step().view!!).containsAll(listOf("Ending in 6789", "D1234567", "January 15, 1980")) }
        // the review's final-bill address icon opens that step on the address it shows; a new one saved goes back to the review
        app.home.SignedIn.press(DataBindingUtil.getBinding<app.ui.binding.MoveServiceBinding2>(move.step().view!!)!!.icon)
        reach(move, R.id.move_length_ssn)
        assertEquals("Save", move.stickyCtaButton.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        val mail = move.step().view!!
        val mailFields = DataBindingUtil.getBinding<binding.MovingMoveMailAddressBinding>(mail)!!
        val (streetField, cityField) = generateSequence(listOf<View>(mail)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<android.widget.EditText>().filter { it !== mailFields.inputField }.toList()
        streetField.setText("9 Elm St")
        cityField.setText("Dover")
        app.home.SignedIn.press(mailFields.buttonInput)
        waitFor { move.navHostFragment.childFragmentManager.findFragmentByTag("Select State") != null }
        val states = generateSequence(listOf((move.navHostFragment.childFragmentManager.findFragmentByTag("Select State") as DialogFragment).dialog!!.window!!.decorView)) { level ->
            level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<RecyclerView>().first()
        states.scrollToPosition(app.billing3.CustomerInfo.AddressType.DE.ordinal)
        shadowOf(Looper.getMainLooper()).idle()
        app.home.SignedIn.press(states.findViewHolderForAdapterPosition(app.billing3.CustomerInfo.AddressType.DE.ordinal)!!.itemView.also { assertTrue(texts(it).contains("Delaware")) })
        // the picked state shows at once, the street and city as typed
        waitFor({ texts(mail).toString() }) { texts(mail).containsAll(listOf("9 Elm St", "Dover", "Delaware")) }
        mailFields.inputField.setText("19904")
        waitFor("Save on") { move.stickyCtaButton.isEnabled }
        move.stickyCtaButton.performClick()
        reach(move, R.id.move_review_submit)
        waitFor({ texts(move.step().view!!).toString() }) { texts(move.step().view!!).contains("9 Elm St,\nDover, DE 19904") }
        // the final-bill address's edit icon sits right under that address, not among the identity rows
        val review = DataBindingUtil.getBinding<app.ui.binding.MoveServiceBinding2>(move.step().view!!)!!
        (review.icon.parent as android.view.ViewGroup).let { rows -> assertEquals(listOf("9 Elm St,\nDover, DE 19904"), texts(rows.getChildAt(rows.indexOfChild(review.icon) - 1))) }
        // it draws its picture and says what it opens: a word right under it and a spoken label
        assertTrue(review.icon.isShown && review.icon.drawable!!.intrinsicWidth > 0 && review.icon.contentDescription?.toString() == "Edit final bill address")
        (review.icon.parent as android.view.ViewGroup).let { rows -> assertEquals(listOf("Edit final bill address"), texts(rows.getChildAt(rows.indexOfChild(review.icon) + 1))) }
        // opened again, the step shows that address, with Save off until it is changed
        app.home.SignedIn.press(DataBindingUtil.getBinding<app.ui.binding.MoveServiceBinding2>(move.step().view!!)!!.icon)
        reach(move, R.id.move_length_ssn)
        shadowOf(Looper.getMainLooper()).idle()
        val again = move.step().view!!
        assertTrue(texts(again).toString(), texts(again).containsAll(listOf("9 Elm St", "Dover", "Delaware", "19904")))
        assertFalse(move.stickyCtaButton.isEnabled)
        DataBindingUtil.getBinding<binding.MovingMoveMailAddressBinding>(again)!!.inputField.setText("19901")
        waitFor("Save on") { move.stickyCtaButton.isEnabled }
        move.stickyCtaButton.performClick()
        reach(move, R.id.move_review_submit)
        waitFor({ texts(move.step().view!!).toString() }) { texts(move.step().view!!).contains("9 Elm St,\nDover, DE 19901") }
        // opened once more, Back goes back to the review with the address as it stands (no leave question)
        app.home.SignedIn.press(DataBindingUtil.getBinding<app.ui.binding.MoveServiceBinding2>(move.step().view!!)!!.icon)
        reach(move, R.id.move_length_ssn)
        move.onBackPressed()
        reach(move, R.id.move_review_submit)
        waitFor({ texts(move.step().view!!).toString() }) { texts(move.step().view!!).contains("9 Elm St,\nDover, DE 19901") }
        // the new address's edit link opens its step on the review's ZIP: a new street is looked up in it, picked and saved
        app.home.SignedIn.press(DataBindingUtil.getBinding<app.ui.binding.MoveServiceBinding2>(move.step().view!!)!!.primaryText)
        reach(move, R.id.move_dob_address)
        app.home.SignedIn.press((move.step() as NewAddressFragment).binding.secondButton)
        reach(move, R.id.move_street_lookup)
        val newStreet = move.step() as AddressAutoPopulateFragment
        newStreet.textView.setText("Thorn")
        waitFor { newStreet.adapter.count > 0 }
        newStreet.textView.setText(newStreet.adapter.getItem(0))
        newStreet.textView.onItemClickListener.onItemClick(null, null, 0, 0L)
        reach(move, R.id.move_dob_address)
        waitFor("Save on") { move.stickyCtaButton.isEnabled }
        move.stickyCtaButton.performClick()
        reach(move, R.id.move_review_submit)
        // the new address's edit link opens its step; Back goes back to the review, the address kept
        app.home.SignedIn.press(DataBindingUtil.getBinding<app.ui.binding.MoveServiceBinding2>(move.step().view!!)!!.primaryText)
        reach(move, R.id.move_dob_address)
        assertEquals("Save", move.stickyCtaButton.text.toString())
        move.onBackPressed()
        reach(move, R.id.move_review_submit)
        move.stickyCtaButton.performClick()
        reach(move, R.id.move_complete)
        assertEquals(1, server.store.moves.size)
        val sent = server.store.moves[0]["StartStopMoveDetails"] as Map<*, *>
        val id = sent["PrimaryCustPersIdentification"] as Map<*, *>
        assertEquals(listOf("6789", "D1234567", "01/15/1980"), listOf(id["SSNNumber"], id["DriverLicenseNumber"], id["DateOfBirth"]))
        val customer = sent["PrimaryCustInformation"] as Map<*, *>
        assertEquals(true, customer["UseAltBillingAddress"])
        assertEquals(listOf("9 Elm St", "Dover", "19901"), (customer["BillingAddress"] as Map<*, *>).let { listOf(it["StreetName"], it["City"], it["ZipCode"]) })
        // service starts at the premise the address lookup found for the street picked from the review (56 Thornapple Ct), in its ZIP
        assertEquals(listOf("Thornapple Ct", "7000000003", "19971"), (sent["StartServiceAddress"] as Map<*, *>).let { listOf(it["StreetName"], it["PremiseID"], it["ZipCode"]) })
        // the confirmation step shows the server's confirmation (its account line), the premise left and the address moved to
        waitFor { texts(move.step().view!!).contains("11000000001") }
        infoOpens(DataBindingUtil.getBinding<app.ui.binding.MoveServiceBaseBinding>(move.step().view!!)!!.arrowImage, "Your supplier agreement")
        assertTrue(texts(move.step().view!!).toString(), texts(move.step().view!!).containsAll(listOf("120 Market St\nWilmington, DE 19801", "Thornapple Ct\nRehoboth Beach, DE 19971")))
        server.store.accounts["21000000001"]!!.premises.remove(other)
        server.store.accounts["11000000002"]!!.premises.remove(thornapple)
    }

    /** Back (the key, then in a second run the toolbar's up arrow) on the move's first step, the summary, leaves the move. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the title's real font metrics
    fun backOnTheSummaryLeavesTheMove() {
        val intent = guestMoveIntent()
        for (up in listOf(false, true)) Robolectric.buildActivity(MoveServiceActivity::class.java, intent).setup().use { controller ->
            val move = controller.get()
            assertEquals(R.id.move_summary, move.navController.currentDestination!!.id)
            // on a small phone the large title, drawn at the header's bottom, reads whole below the back arrow; Continue stays on screen
            shadowOf(Looper.getMainLooper()).idle()
            val header = move.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)
            val arrow = move.findViewById<Toolbar>(R.id.toolbar).let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton } }
            val title = android.graphics.Paint().apply { textSize = header.expandedTitleTextSize; typeface = header.expandedTitleTypeface }.fontMetrics
            assertTrue(arrow.bottom > 0 && header.height - header.expandedTitleMarginBottom - (title.descent - title.ascent) >= arrow.bottom)
            assertTrue(android.graphics.Rect().let { move.stickyCtaButton.getGlobalVisibleRect(it) && it.height() == move.stickyCtaButton.height })
            if (up) {
                val toolbar = move.findViewById<Toolbar>(R.id.toolbar)
                (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
            } else move.onBackPressed()
            // the flow's leave question; Yes leaves the move
            waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            val leave = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("Leave this request?", shadowOf(leave).title.toString())
            leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(move.isFinishing)
        }
    }

    /** The phone on file with another SSN's last four: the lookup finds no account. */
    @Test
    fun theRightPhoneWithAWrongSsnFindsNoAccount() = verify("3025550101", "9999", moveIntentFromGuestMenu()) { activity ->
        assertTrue(activity.stickyCtaButton.isShown && activity.stickyCtaButton.isEnabled)
        activity.stickyCtaButton.performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("Account not found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        assertEquals(R.id.verifyIdentityFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun aSingleAccountThatCannotMoveInTheAppOpensTheWebsite() = verify("4105550102", "5678") { activity ->
        activity.stickyCtaButton.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertTrue(next.dataString!!.endsWith("/CustomerServices/service/move?referrer=mobileapp"))
    }

    /** Job 4, from the launcher's guest menu: a partly typed phone number keeps Verify off and shows its message. */
    @Test
    fun aPartlyTypedPhoneNumberKeepsTheButtonOffAndShowsItsMessage() = verify("302555", "1234", moveIntentFromGuestMenu()) { activity ->
        assertFalse(activity.stickyCtaButton.isEnabled)
        val step = identityStep(activity)
        step.etPhoneNumber.requestFocus()
        step.etSsnTaxId.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        val wrapper = generateSequence(step.etPhoneNumber.parent) { it.parent }.filterIsInstance<TextInputLayout>().first()
        assertEquals("Enter the 10-digit phone number", wrapper.error.toString())
    }

    @Test
    fun aPhoneWithNoAccountShowsTheNotFoundDialog() = verify("2025550199", "1234") { activity ->
        activity.stickyCtaButton.performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("Account not found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        assertEquals(R.id.verifyIdentityFragment, activity.navController.currentDestination!!.id)
    }
}
