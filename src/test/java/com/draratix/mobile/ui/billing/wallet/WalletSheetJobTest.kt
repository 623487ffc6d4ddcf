package com.draratix.mobile.ui.billing.wallet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.home.SignedIn
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.time.Duration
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

/** The payment form's wallet sheet, after the customer saved cards on the wallet screen through the payment page. */
@RunWith(RobolectricTestRunner::class)
class WalletSheetJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aDiscoverCardSavedThroughThePageReadsDiscoverOnThePaymentFormsSheet() {
        val (_, sheet) = paymentSheet(listOf("DISC" to "6011"))
        val texts = sheet.requireView().textViews().map { it.text.toString() }
        assertTrue(texts.toString(), texts.any { it.startsWith("Discover") && it.contains("6011") })
        // the phone turned with the sheet open: the form comes back, the sheet closed, and the field opens it again with the card
        form.recreate()
        val again = form.get()
        SignedIn.until { again.viewModel!!.isLoaded && again.supportFragmentManager.findFragmentByTag("wallet_sheet") == null }
        SignedIn.press(again.findViewById(R.id.payment_field))
        SignedIn.until { (again.supportFragmentManager.findFragmentByTag("wallet_sheet") as? wallet.WalletSheet)?.view?.textViews()?.any { it.text.contains("6011") } == true }
    }

    @Test
    fun anExpiredCardIsListedOnThePaymentFormsSheetButCanNotBePicked() {
        val wallet = server.store.customers["5000001"]!!.wallet
        // a card added on the wallet screen, whose expiry month has since passed
        val (_, sheet) = paymentSheet(listOf("VISA" to "4240")) { wallet.single { it.maskedNumber == "4240" }.expirationDate = "01/2020" }
        val expired = sheet.requireView().textViews().single { it.text.contains("4240") }
        assertTrue(expired.text.toString(), expired.text.contains("expired") && !expired.isEnabled)
    }

    @Test
    fun withFiveSavedItemsOnASmallScreenTheSheetReachesAddACardAndPaysWithTheCardAdded() {
        val wallet = server.store.customers["5000001"]!!.wallet
        val (payment, sheet) = paymentSheet((wallet.size until 5).map { "VISA" to "424$it" })
        val rows = sheet.requireView().textViews()
        assertEquals(wallet.size + 2, rows.size)
        // the customer swipes the sheet, which opens at its peek height, up to its full height
        val behavior = (sheet.requireDialog() as BottomSheetDialog).behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        SignedIn.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); behavior.state == BottomSheetBehavior.STATE_EXPANDED }
        // the last row, below the sheet's end on Robolectric's 320x470dp screen unless the sheet scrolls
        assertEquals(payment.getString(R.string.wallet_add_card), rows.last().text.toString())
        SignedIn.press(rows.last())
        SignedIn.until { payment.supportFragmentManager.findFragmentByTag("save_wallet_sheet") != null }
        // Yes, save it to my wallet: the page saves the card, and the form pays with it
        val save = (payment.supportFragmentManager.findFragmentByTag("save_wallet_sheet") as androidx.fragment.app.DialogFragment).requireView()
        SignedIn.press(save.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.options_sheet_list).getChildAt(0))
        val page = generateSequence { shadowOf(payment).nextStartedActivityForResult }.first { it.requestCode == 816 }
        shadowOf(payment).receiveResult(page.intent, -1, pay(server, page.intent, """{"Token":"PM-42","MaskedAccountNumber":"xxxxxxxxxxxx4299","Type":"VISA","ProfileDescription":"Work","Default":"false"}""", "pm-save.do"))
        SignedIn.until { wallet.any { it.maskedNumber == "4299" } && payment.viewModel!!.selectedWallet?.holderName == "PM-42" }
        val payments = server.store.accounts["11000000001"]!!.payments
        val paid = payments.size
        SignedIn.press(payment.findViewById(R.id.payment_terms))
        SignedIn.press(payment.findViewById(R.id.payment_submit))
        SignedIn.until { payments.size == paid + 1 || payment.supportFragmentManager.findFragmentByTag("error_dialog") != null }
        assertEquals("PM-42", payments.getOrNull(paid)?.walletItemId) // paid with the new card, under the page's Token
    }

    @Test
    fun aOneTimeCardIsListedFirstTickedWhenTheSheetOpensAgainAndPickingItKeepsIt() {
        val (payment, sheet) = paymentSheet(emptyList())
        val behavior = (sheet.requireDialog() as BottomSheetDialog).behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        SignedIn.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); behavior.state == BottomSheetBehavior.STATE_EXPANDED }
        SignedIn.press(sheet.requireView().textViews().last()) // Add a card
        SignedIn.until { payment.supportFragmentManager.findFragmentByTag("save_wallet_sheet") != null }
        // No, use it for this payment only
        val save = (payment.supportFragmentManager.findFragmentByTag("save_wallet_sheet") as androidx.fragment.app.DialogFragment).requireView()
        SignedIn.press(save.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.options_sheet_list).getChildAt(1))
        val page = generateSequence { shadowOf(payment).nextStartedActivityForResult }.first { it.requestCode == 816 }
        shadowOf(payment).receiveResult(page.intent, -1, pay(server, page.intent, """{"Token":"PM-6129","MaskedAccountNumber":"xxxxxxxxxxxx6129","Type":"MC"}""", "pm-save.do"))
        SignedIn.until { payment.viewModel!!.selectedWallet?.holderName == "PM-6129" }
        val oneTime = payment.viewModel!!.selectedWallet
        shadowOf(Looper.getMainLooper()).idle()
        SignedIn.press(payment.findViewById(R.id.payment_field))
        shadowOf(Looper.getMainLooper()).idle()
        val rows = (payment.supportFragmentManager.findFragmentByTag("wallet_sheet") as wallet.WalletSheet).requireView().textViews()
        val texts = rows.map { it.text.toString() }
        assertTrue(texts.toString(), texts[0].startsWith("Mastercard, ${payment.getString(R.string.one_time_payment)}") && texts[0].contains("6129") && texts[0].endsWith("\u2713"))
        assertEquals(texts.toString(), 1, texts.count { it.endsWith("\u2713") })
        SignedIn.press(rows[0])
        SignedIn.until { payment.supportFragmentManager.findFragmentByTag("wallet_sheet") == null }
        org.junit.Assert.assertSame(oneTime, payment.viewModel!!.selectedWallet) // the form still pays with the one-time card
    }

    /** The payment form paymentSheet opened. */
    private lateinit var form: org.robolectric.android.controller.ActivityController<NewPaymentActivity>

    /** Bill tab, its wallet row, cards (page Type to last four) added there ([saved] then runs); then its Pay row, the form and the form's wallet sheet. */
    private fun paymentSheet(cards: List<Pair<String, String>>, saved: () -> Unit = {}): Pair<NewPaymentActivity, wallet.WalletSheet> {
        val shell = SignedIn.billTab(compose)
        val wallet = server.store.customers["5000001"]!!.wallet
        SignedIn.press(shell.findViewById<View>(R.id.bill_mailing_address))
        Robolectric.buildActivity(WalletActivity::class.java, shadowOf(shell).nextStartedActivity).setup().use { screen ->
            for ((type, last4) in cards) {
                val saved = wallet.size
                SignedIn.press(screen.get().findViewById(R.id.wallet_add_card))
                pay(server, shadowOf(screen.get()).nextStartedActivity, """{"Token":"PM-$last4","MaskedAccountNumber":"xxxxxxxxxxxx$last4","Type":"$type","Default":"false"}""", "pm-save.do")
                SignedIn.until { wallet.size == saved + 1 }
            }
        }
        saved()
        form = Robolectric.buildActivity(NewPaymentActivity::class.java, SignedIn.payFromBillTab(shell)).setup()
        val payment = form.get()
        SignedIn.until { payment.viewModel!!.isLoaded }
        SignedIn.press(payment.findViewById(R.id.payment_field))
        shadowOf(Looper.getMainLooper()).idle()
        return payment to payment.supportFragmentManager.findFragmentByTag("wallet_sheet") as wallet.WalletSheet
    }

    private fun View.textViews(): List<TextView> =
        if (this is TextView) listOf(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).textViews() } }.orEmpty()

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
