package com.draratix.mobile.ui.common

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.home.SignedIn
import com.draratix.mobile.DraratixMobileApplication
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
import org.robolectric.RobolectricTestRunner
import stub.server.StandInServer

/** After the real sign-in, the signed-in shell opens on its Home tab. */
@RunWith(RobolectricTestRunner::class)
class MainShellJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun signInOpensTheShellOnHome() {
        ActivityScenario.launch<MainActivity>(compose.signIn()).onActivity { main ->
            assertEquals(R.id.action_global_home_landing, main.bottomNavigation.selectedItemId)
            assertTrue(main.isReady)
            assertEquals("app.home.HomeFragment", main.supportFragmentManager.findFragmentById(R.id.nav_pages_container)!!.javaClass.name)
        }
        // Home's account picker selects the customer's default account and loads its details by itself.
        val accounts = DraratixMobileApplication.serviceFactory.moveServiceApi
        SignedIn.until { accounts.getSelectedAccount()?.utility != null }
        assertEquals("11000000001", accounts.getSelectedAccount()!!.accountNumber)
    }

    /** The phone turned on the Bill tab the customer tapped: the shell stays on Bill, for the same account, under the title Bill. */
    @Test
    fun turningThePhoneKeepsTheTabItsTitleAndTheAccount() {
        val shell = ActivityScenario.launch<MainActivity>(compose.signIn())
        val accounts = DraratixMobileApplication.serviceFactory.moveServiceApi
        SignedIn.until { accounts.getSelectedAccount()?.utility != null }
        shell.onActivity { SignedIn.press(it.findViewById(R.id.action_global_bill_landing)) }
        org.robolectric.RuntimeEnvironment.setQualifiers("+land")
        shell.recreate()
        shell.onActivity { main ->
            assertEquals(R.id.action_global_bill_landing, main.bottomNavigation.selectedItemId)
            assertEquals("app.billing2.BillViewFragment", main.supportFragmentManager.findFragmentById(R.id.nav_pages_container)!!.javaClass.name)
            assertEquals("Bill", main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title.toString())
        }
        assertEquals("11000000001", accounts.getSelectedAccount()!!.accountNumber)
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
