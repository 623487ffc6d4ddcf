package com.draratix.mobile.ui.more

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import accountsheet.AccountSheetAdapter
import accountsheet.AccountSheetDialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.config.service.ServiceConfig
import app.home.SignedIn
import com.draratix.mobile.DraratixMobileApplication
import com.medallia.digital.mobilesdk.MedalliaDigital
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.signIn
import com.draratix.mobile.ui.common.MainActivity
import com.draratix.mobile.ui.more.account_nickname.EditAccountNicknameActivity
import com.draratix.mobile.ui.more.release_of_info.ReleaseOfInformationActivity
import com.draratix.mobile.ui.unauthenticated.root.AuthManagerActivity
import app.home.SignedIn.clickRow
import app.home.SignedIn.until as waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/** Signed-in More rows: nickname, release of information, change password, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MoreSignedInJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun nicknameIsSavedOnTheServer() {
        val intent = SignedIn.more(compose, select = true).clickRow(R.id.more_nickname)
        val screen = Robolectric.buildActivity(EditAccountNicknameActivity::class.java, intent).setup().get()
        waitUntil { screen.supportFragmentManager.findFragmentByTag(screen.nicknameFragmentTag) != null }
        val fragment = screen.supportFragmentManager.findFragmentByTag(screen.nicknameFragmentTag) as app.ui.nickname.NicknameFragment
        fragment.binding.textInput.setText("Cabin")
        waitUntil { screen.stickyCtaButton.isEnabled }
        screen.stickyCtaButton.performClick()
        waitUntil { server.store.accounts.values.any { it.nickname == "Cabin" } }
        // the saved answer reloads the account list, which shows the new nickname
        waitUntil { (fragment.viewModel as app.ui.nickname.NicknameViewModel).accounts.any { it.nickname == "Cabin" } }
        // the reload hands the saved nickname back to the screen: its loading dialog goes, and Save waits for a change
        waitUntil { !fragment.loadingDialog.isShowing && !screen.stickyCtaButton.isEnabled }
    }

    /** A nickname cleared and saved leaves the account without one (the server gives its number back): the empty box has nothing more to save. */
    @Test
    fun nicknameClearedLeavesTheAccountWithoutOne() {
        val intent = SignedIn.more(compose, select = true).clickRow(R.id.more_nickname)
        val screen = Robolectric.buildActivity(EditAccountNicknameActivity::class.java, intent).setup().get()
        waitUntil { screen.supportFragmentManager.findFragmentByTag(screen.nicknameFragmentTag)?.view != null }
        val fragment = screen.supportFragmentManager.findFragmentByTag(screen.nicknameFragmentTag) as app.ui.nickname.NicknameFragment
        val number = DraratixMobileApplication.serviceFactory.moveServiceApi.getCurrentAccount()!!.accountNumber
        waitUntil { fragment.binding.textInput.text.toString() == server.store.accounts[number]!!.nickname }
        fragment.binding.textInput.setText("")
        waitUntil { screen.stickyCtaButton.isEnabled }
        SignedIn.press(screen.stickyCtaButton)
        waitUntil { server.store.accounts[number]!!.nickname == number }
        waitUntil { !fragment.loadingDialog.isShowing && fragment.binding.textInput.text.isNullOrEmpty() && !screen.stickyCtaButton.isEnabled }
    }

    /** The Usage tab's account picker opens the sheet with the customer's accounts; picking the other one makes it the app's current account and the tab's header shows it. */
    @Test
    fun accountSheetSwitchesTheTabsAccount() = SignedIn.usageTools(compose) { main, _ ->
        val tab = main.supportFragmentManager.findFragmentById(R.id.nav_pages_container) as usage.UsageFragment
        val before = DraratixMobileApplication.serviceFactory.moveServiceApi.getCurrentAccount()!!.accountNumber
        val picker = tab.requireView().findViewById<View>(R.id.button_view)
        picker.performClick()
        lateinit var list: RecyclerView
        waitUntil {
            val sheet = tab.childFragmentManager.findFragmentByTag("account_picker") as? AccountSheetDialogFragment
            sheet?.dialog?.findViewById<RecyclerView>(R.id.account_sheet_list)?.also { list = it }?.adapter?.itemCount == 2
        }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it) as AccountSheetAdapter.AccountViewHolder }
        assertEquals(setOf("11000000001", "11000000002"), rows.map { it.binding.viewModel!!.account.accountNumber }.toSet())
        // the check mark stands on the current account's row only
        assertEquals(rows.map { it.binding.viewModel!!.account.accountNumber == before }, rows.map { it.binding.leadingImage.visibility == View.VISIBLE })
        val other = rows.first { it.binding.viewModel!!.account.accountNumber != before }.binding.viewModel!!.account
        rows.first { it.binding.viewModel!!.account === other }.itemView.performClick()
        waitUntil { DraratixMobileApplication.serviceFactory.moveServiceApi.getCurrentAccount()?.accountNumber == other.accountNumber }
        // the tab's header (its account picker) now shows the chosen account
        val header = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.BarGraphScreenBinding>(tab.requireView())!!.accountPicker
        waitUntil { header.subtitleText.text.startsWith(other.name) && header.titleText.text.toString() == other.accountLabel }
    }

    @Test
    fun releaseOfInformationIsSaved() {
        val intent = SignedIn.more(compose, select = true).clickRow(R.id.more_release_of_info)
        val screen = Robolectric.buildActivity(ReleaseOfInformationActivity::class.java, intent).setup().get()
        waitUntil { screen.rows.rowOne.isShown }
        // the account's option as the stand-in keeps it is one the screen marks
        waitUntil { listOf(screen.rows.rowOne, screen.rows.rowTwo, screen.rows.rowThree).count { it.isSelected } == 1 }
        val before = server.store.accounts["11000000001"]!!.releaseOfInformation
        screen.rows.rowTwo.performClick()
        screen.stickyCtaButton.performClick()
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        org.junit.Assert.assertNotEquals(before, server.store.accounts["11000000001"]!!.releaseOfInformation)
    }

    /** The release options' radio marks show the account's saved option, then the one the customer taps. */
    @Test
    fun releaseOfInformationMarksTheChosenOption() {
        val saved = server.store.accounts["11000000001"]!!.releaseOfInformation
        server.store.accounts["11000000001"]!!.releaseOfInformation = "ALLINFOEXUSG"
        val screen = Robolectric.buildActivity(ReleaseOfInformationActivity::class.java, SignedIn.more(compose, select = true).clickRow(R.id.more_release_of_info)).setup().get()
        val card = screen.rows as app.ui.binding.InfoCardBinding
        fun checked() = listOf(card.firstIcon, card.secondIcon, card.thirdIcon).map { shadowOf(it.drawable).createdFromResId == R.drawable.ic_radio_checked }
        waitUntil { checked() == listOf(false, false, true) }
        SignedIn.press(screen.rows.rowTwo)
        waitUntil { checked() == listOf(false, true, false) }
        server.store.accounts["11000000001"]!!.releaseOfInformation = saved
    }

    /** The account's release option could not be loaded: the screen says so, not asking for a choice it does not show. */
    @Test
    fun releaseOfInformationSaysWhenItsChoiceCouldNotLoad() {
        val intent = SignedIn.more(compose, select = true).clickRow(R.id.more_release_of_info)
        server.store.down += "auth/accounts/11000000001"
        try {
            val card = Robolectric.buildActivity(ReleaseOfInformationActivity::class.java, intent).setup().get().rows as app.ui.binding.InfoCardBinding
            waitUntil { card.titleText.isShown && !card.containerLayout.isShown }
            assertEquals("Your release of information choice could not be loaded", card.titleText.text.toString())
        } finally { server.store.down.clear() }
    }

    /** Presses the More tab's security row; the profile-edit page the app asks for. */
    private fun askSecurity(more: ActivityScenario<MainActivity>): org.robolectric.shadows.ShadowActivity.IntentForResult {
        lateinit var asked: org.robolectric.shadows.ShadowActivity.IntentForResult
        more.onActivity {
            while (shadowOf(it).nextStartedActivity != null || shadowOf(it).nextStartedActivityForResult != null) Unit
            SignedIn.press(it.findViewById<View>(R.id.more_security))
            asked = shadowOf(it).nextStartedActivityForResult
        }
        return asked
    }

    /** Job 6: the security row opens the profile-edit page; the sign-in stand-in changes the password and the app says so. */
    @Test
    fun changePasswordIsCompletedAtTheSignInServiceAndShown() {
        val more = SignedIn.more(compose, select = true)
        val asked = askSecurity(more)
        assertEquals(AuthManagerActivity::class.java.name, asked.intent.component!!.className)
        val page = android.net.Uri.parse(asked.intent.getStringExtra("com.draratix.mobile.activity.auth_url"))
        org.junit.Assert.assertTrue(page.getQueryParameter("p")!!.startsWith("B2C_1A_ProfileEdit"))
        assertEquals("/draratix.onmicrosoft.com/oauth2/v2.0/authorize", page.path)
        val browser = java.net.URL(page.buildUpon().appendQueryParameter("username", "alex").appendQueryParameter("password", "Password1!")
            .appendQueryParameter("new_password", "Password2!").build().toString()).openConnection() as java.net.HttpURLConnection
        browser.instanceFollowRedirects = false
        val redirect = android.net.Uri.parse(browser.getHeaderField("Location"))
        Robolectric.buildActivity(AuthManagerActivity::class.java, asked.intent).setup().use { tab ->
            tab.newIntent(Intent(Intent.ACTION_VIEW, redirect))
            more.onActivity { it.activityResultRegistry.dispatchResult(asked.requestCode, shadowOf(tab.get()).resultCode, shadowOf(tab.get()).resultIntent) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Password2!", server.store.byUsername("alex").password)
        more.onActivity { assertEquals(it.getString(R.string.change_password_completed_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) }
        server.store.byUsername("alex").password = "Password1!"
    }

    /** The profile-edit page's "Forgot your password?" comes back as an error in the token reply: the app says the settings were not changed. */
    @Test
    fun changePasswordLeftForAForgottenPasswordIsShown() {
        val more = SignedIn.more(compose, select = true)
        val asked = askSecurity(more)
        val browser = java.net.URL(asked.intent.getStringExtra("com.draratix.mobile.activity.auth_url") + "&forgot=1").openConnection() as java.net.HttpURLConnection
        browser.instanceFollowRedirects = false
        Robolectric.buildActivity(AuthManagerActivity::class.java, asked.intent).setup().use { tab ->
            tab.newIntent(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(browser.getHeaderField("Location"))))
            more.onActivity { it.activityResultRegistry.dispatchResult(asked.requestCode, shadowOf(tab.get()).resultCode, shadowOf(tab.get()).resultIntent) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        more.onActivity { assertEquals(it.getString(R.string.change_nni_completed_message3), org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) }
    }

    @Test
    fun surveySdkStartsWithTheAppsToken() {
        StartHarness.launch().close()
        assertEquals(ServiceConfig.token, MedalliaDigital.apiToken)
        assertEquals(true, MedalliaDigital.customParameters["isProd"])
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
