package app.tordalor

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The storm screens' "storm mode ended" alert: OK reports onBackToMain(id), cancel onIdle(id) to the screen. */
@RunWith(RobolectricTestRunner::class)
class DebugDialogFragmentTest {
    class Screen : Fragment(), DebugDialogFragment.DialogListener {
        val calls = mutableListOf<String>()
        override fun onBackToMain(id: Int) { calls += "main:$id" }
        override fun onIdle(id: Int) { calls += "idle:$id" }
    }

    private fun click(button: Int): List<String> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val screen = Screen()
        activity.supportFragmentManager.beginTransaction().add(screen, "screen").commitNow()
        val args = Bundle().apply {
            putInt("id", 294); putString("title", "Storm mode is over"); putString("message", "Back to the app?")
            putString("okButton", "OK"); putString("cancelButton", "Stay"); putBoolean("isCancelable", true)
        }
        val dialog = DebugDialogFragment.newInstance(args)
        dialog.show(activity.supportFragmentManager, "no_pdf_viewer_dialog")
        shadowOf(Looper.getMainLooper()).idle()
        (dialog.dialog as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return screen.calls
    }

    @Test
    fun okGoesBackToMainAndCancelStays() {
        assertEquals(listOf("main:294"), click(DialogInterface.BUTTON_POSITIVE))
        assertEquals(listOf("idle:294"), click(DialogInterface.BUTTON_NEGATIVE))
    }
}
