package app.home

import android.app.Activity
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.databinding.DataBindingUtil
import app.home.ActionDispatcher.ActionType.*
import app.ui.binding.HomeEditRowBinding
import app.ui.binding.ListScreenBinding
import app.ui.binding.TeachEditBinding
import com.draratix.mobile.R
import com.draratix.mobile.StartHarness
import com.draratix.mobile.ui.home.edit.HomeEditActivity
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

/** Home: Personalize opens the home edit list; a card moved up and one taken off, saved, reorder Home. */
@RunWith(RobolectricTestRunner::class)
class HomeEditJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun personalizeReordersAndHidesTheCards() = SignedIn.home(compose) { main, adapter ->
        val home = main.supportFragmentManager.findFragmentById(R.id.nav_pages_container) as HomeFragment
        while (shadowOf(main).nextStartedActivity != null || shadowOf(main).nextStartedActivityForResult != null) Unit
        val links = DataBindingUtil.getBinding<ListScreenBinding>(home.requireView())!!
        assertEquals("Terms and conditions", links.emptyText.text.toString())   // the link beside Personalize opens the terms
        // the personalize banner among the cards opens the home edit list too
        SignedIn.press((SignedIn.card(main, adapter, adapter.items.indexOfFirst { it.type == TeachEdit }) as TeachEditBinding).teachEditText)
        assertEquals(HomeEditActivity::class.java.name, shadowOf(main).nextStartedActivityForResult?.intent?.component?.className)
        SignedIn.press(links.actionButton)
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(HomeEditActivity::class.java.name, started.intent.component!!.className)
        Robolectric.buildActivity(HomeEditActivity::class.java, started.intent).setup().use { screen ->
            val edit = screen.get()
            val list = edit.binding.recyclerView
            // the list lays out its pending changes (the next frame's layout pass), then hands over a row
            fun row(position: Int) = list.run {
                measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                layout(left, top, right, bottom)
                findViewHolderForAdapterPosition(position)!!
            }
            // rows after the header: Pay, Usage, Outage ... (the default order); drag Outage to the top
            edit.dragCallback.onMove(list, row(3), row(1))
            edit.dragCallback.clearView(list, row(1))
            SignedIn.until { edit.adapter.rows[0].key == "Outage" }
            // take the bill-and-pay card (now second) off Home
            ((row(2) as HomeEditActivity.CardsAdapter.Holder).binding as HomeEditRowBinding).endIconView.performClick()
            SignedIn.until { edit.binding.actionButton.isEnabled }   // the order is no longer the default: restore is offered
            SignedIn.press(edit.window.decorView.findViewById(R.id.home_edit_save))   // Save, shown in the toolbar
            assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        }
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
        SignedIn.until { adapter.items.map { it.type } == listOf(Bill, TeachEdit, Outage, Usage, Discover) }
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StartHarness.startServer() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
