package com.draratix.mobile.ui.billing.wallet

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.StartHarness.signIn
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
import org.robolectric.shadows.ShadowDialog
import stub.server.StandInServer

/** The wallet job from the launcher: sign in, the shell's Bill tab, its wallet row, then the wallet screen's list and delete. */
@RunWith(RobolectricTestRunner::class)
class WalletJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun walletFromTheBillTabListsTheSavedMethodsAndDeletesOne() {
        val shell = SignedIn.billTab(compose)
        // the bill screen's wallet row (fragment_billing's binding_22), named for the screen it opens
        val row = shell.findViewById<android.view.ViewGroup>(R.id.bill_mailing_address)
        assertEquals("My wallet", (row.getChildAt(0) as TextView).text.toString())
        SignedIn.press(row)
        val opened = shadowOf(shell).nextStartedActivity
        assertEquals(com.draratix.mobile.ui.billing.wallet.WalletActivity::class.java.name, opened.component!!.className)
        val wallet = server.store.customers["5000001"]!!.wallet
        assertEquals("5000001", opened.getStringExtra("customer_number")) // the customer's number, not the account's nickname
        Robolectric.buildActivity(com.draratix.mobile.ui.billing.wallet.WalletActivity::class.java, opened).setup().visible().use { screen ->
            val list = screen.get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.wallet_list)
            SignedIn.until { list.adapter!!.itemCount == wallet.size && list.childCount == wallet.size }
            assertEquals(listOf("ending in 1111", "ending in 6789"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.wallet_row_number).text.toString() })
            val bank = wallet[1]
            list.getChildAt(1).findViewById<View>(R.id.wallet_row_edit).performClick()
            shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(1)
            SignedIn.until { !wallet.contains(bank) && list.adapter!!.itemCount == 1 }
        }
    }

    /** Add and edit go through IFrameActivity: the stand-in's auth/encryptionkey token, then the payment page, played as the sign-in tests play the Custom Tab. */
    @Test
    fun editingACardAndAddingACardAndABankThroughThePaymentPageSavesThemInTheWallet() {
        val shell = SignedIn.billTab(compose)
        SignedIn.press(shell.findViewById<View>(R.id.bill_mailing_address))
        val wallet = server.store.customers["5000001"]!!.wallet
        Robolectric.buildActivity(WalletActivity::class.java, shadowOf(shell).nextStartedActivity).setup().visible().use { screen ->
            val list = screen.get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.wallet_list)
            val saved = wallet.map { it.maskedNumber }
            SignedIn.until { list.childCount == saved.size }
            list.getChildAt(0).findViewById<View>(R.id.wallet_row_edit).performClick()
            shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(0)
            pay(server, shadowOf(screen.get()).nextStartedActivity, """{"Token":"W-1","MaskedAccountNumber":"xxxxxxxxxxxx1111","Type":"VISA","Default":"true"}""", "pm-update.do")
            screen.get().findViewById<View>(R.id.wallet_add_card).performClick()
            pay(server, shadowOf(screen.get()).nextStartedActivity, """{"Token":"PM-9","MaskedAccountNumber":"xxxxxxxxxxxx4242","Type":"VISA","ProfileDescription":"Work","Default":"false"}""", "pm-save.do")
            SignedIn.until { wallet.size == saved.size + 1 }
            assertEquals(saved + "4242", wallet.map { it.maskedNumber })
            screen.pause().resume()
            SignedIn.until { list.childCount == wallet.size }
            assertEquals("My Visa", wallet.single { it.id == "W-1" }.nickname) // the edit's page gave no nickname: the card keeps its own
            // listed and stored under the nickname the page returned
            assertEquals("Work", wallet.single { it.maskedNumber == "4242" }.nickname)
            val added = (0 until wallet.size).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.wallet_row_number).text.toString() == "ending in 4242" }
            assertEquals("Work", added.findViewById<TextView>(R.id.wallet_row_nickname).text.toString())
            assertEquals("VISA", wallet.single { it.maskedNumber == "4242" }.methodType) // its brand, as the page saved it
            // a bank account the same way: its page's pmDetails (Type CHQ) is saved as a check account
            screen.get().findViewById<View>(R.id.wallet_add_bank).performClick()
            pay(server, shadowOf(screen.get()).nextStartedActivity, """{"Token":"PM-10","MaskedAccountNumber":"xxxxx9876","Type":"CHQ","Default":"false"}""", "pm-save.do")
            SignedIn.until { wallet.size == saved.size + 2 }
            assertEquals(Triple("9876", "check", "ACH"), Triple(wallet.last().maskedNumber, wallet.last().categoryType.lowercase(), wallet.last().methodType))
        }
    }

    /** Opens the wallet from the Bill tab while the stand-in's [down] call fails, and runs [check] on it. */
    private fun walletWhileDown(down: String, check: (org.robolectric.android.controller.ActivityController<WalletActivity>) -> Unit) {
        val shell = SignedIn.billTab(compose)
        SignedIn.press(shell.findViewById<View>(R.id.bill_mailing_address))
        server.store.down.add(down)
        try {
            Robolectric.buildActivity(WalletActivity::class.java, shadowOf(shell).nextStartedActivity).setup().visible().use(check)
        } finally { server.store.down.remove(down) }
    }

    @Test
    fun aWalletTheServiceCannotLoadSaysSoNotThatItIsEmpty() = walletWhileDown("auth/wallet/query") { screen ->
        SignedIn.until { !screen.get().findViewById<View>(R.id.wallet_loading).isShown && (screen.get().findViewById<View>(R.id.wallet_not_loaded).isShown || screen.get().findViewById<View>(R.id.wallet_empty).isShown) }
        assertTrue(screen.get().findViewById<View>(R.id.wallet_not_loaded).isShown && !screen.get().findViewById<View>(R.id.wallet_empty).isShown)
    }

    @Test
    fun aPaymentPageWhoseTokenTheServiceRefusesSaysItCouldNotBeLoaded() = walletWhileDown("auth/encryptionkey") { screen ->
        SignedIn.press(screen.get().findViewById(R.id.wallet_add_card))
        Robolectric.buildActivity(IFrameActivity::class.java, shadowOf(screen.get()).nextStartedActivity).setup().visible().use { page ->
            // the page's error line, shown in place of the web view
            val message = (page.get().webView.parent as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) as TextView }
            SignedIn.until { message.isShown }
            assertEquals(page.get().getString(R.string.iframe_load_error), message.text.toString())
        }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

/** The page's part: the form loads with the stand-in's token, the customer submits (save/update page), and the page's pmDetails is read back; the page's result. */
internal fun pay(server: StandInServer, intent: android.content.Intent, pmDetails: String, submitPage: String): android.content.Intent? {
    assertEquals(IFrameActivity::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(IFrameActivity::class.java, intent).setup().use { page ->
        val web = shadowOf(page.get().webView)
        SignedIn.until { web.lastLoadedUrl != null }
        // the page of this build's brand, DPL, one of the PHI companies
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith("https://ipn2.paymentus.com/xotp/pm/phi?authToken=PMT-5000001-"))
        val submit = "https://ipn2.paymentus.com/xotp/pm/$submitPage"
        web.webViewClient.onPageFinished(page.get().webView, web.lastLoadedUrl)
        // the customer submits the page, whose processor saves the method under its Type and Token
        org.json.JSONObject(pmDetails).let { server.store.pageTypes[it.getString("MaskedAccountNumber").takeLast(4)] = it.getString("Type"); server.store.pageTokens[it.getString("MaskedAccountNumber").takeLast(4)] = it.getString("Token") }
        web.webViewClient.onPageStarted(page.get().webView, submit, null)
        web.webViewClient.onPageFinished(page.get().webView, submit)
        assertEquals("(function() { return pmDetails; })();", web.lastEvaluatedJavascript)
        web.lastEvaluatedJavascriptCallback.onReceiveValue(pmDetails)
        assertTrue(page.get().isFinishing)
        assertEquals(-1, shadowOf(page.get()).resultCode)
        shadowOf(page.get()).resultIntent
    }
}
