package com.draratix.mobile.ui.common

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.draratix.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModalActivityTest {
    private fun start(intent: Intent) = Robolectric.buildActivity(ModalActivity::class.java, intent).setup()

    @Test
    fun showsTitleBodyImageAndTheButtonClosesWithItsResult() {
        // as the payment screens start it, plus a button
        val intent = Intent(ApplicationProvider.getApplicationContext(), ModalActivity::class.java)
            .putExtra("modalTitle", "Convenience fee")
            .putExtra("modalBody", "<b>Card</b> payments carry a fee.")
            .putExtra("modalIsHTML", true)
            .putExtra("modalImage", R.drawable.ic_alert)
            .putExtra("modalButton", "Got it")
        start(intent).use { controller ->
            val activity = controller.get()
            val body = activity.findViewById<TextView>(R.id.modal_title_text)
            assertEquals("Convenience fee", activity.title)
            assertEquals("Card payments carry a fee.", body.text.toString())
            assertNotNull(body.compoundDrawables[1])
            val button = activity.findViewById<Button>(R.id.modal_action_button)
            assertEquals("Got it", button.text.toString())
            button.performClick()
            assertEquals(44, shadowOf(activity).resultCode)
            assertEquals(true, activity.isFinishing)
        }
    }

    @Test
    fun withoutABodyNeitherBodyNorButtonShow() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ModalActivity::class.java)
            .putExtra("modalTitle", "Notice")
        start(intent).use { controller ->
            val activity = controller.get()
            assertEquals(View.GONE, activity.findViewById<View>(R.id.modal_title_text).visibility)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.modal_action_button).visibility)
        }
    }
}
