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
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.server.StandInServer

/** Issue 13's wallet job from the launcher: sign in, the shell's Bill tab, its wallet row, then the wallet screen's list and delete. */
@RunWith(RobolectricTestRunner::class)
class WalletJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun walletFromTheBillTabListsTheSavedMethodsAndDeletesOne() {
        val shell = SignedIn.billTab(compose)
        // the bill screen's wallet row (fragment_billing's binding_22)
        shell.findViewById<View>(R.id.bill_mailing_address).performClick()
        val opened = shadowOf(shell).nextStartedActivity
        assertEquals(com.draratix.mobile.ui.billing.wallet.WalletActivity::class.java.name, opened.component!!.className)
        val wallet = server.store.customers["5000001"]!!.wallet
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

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
