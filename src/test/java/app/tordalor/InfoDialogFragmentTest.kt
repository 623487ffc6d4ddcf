package app.tordalor

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The info dialog made from a bundle (the bill history's "no PDF viewer" notice). */
@RunWith(RobolectricTestRunner::class)
class InfoDialogFragmentTest {
    @Test
    fun aBundledDialogKeepsItsWordsWhenTheScreenTurns() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val args = Bundle().apply {
            putInt("id", 836); putString("title", "No PDF viewer"); putString("message", "Install a PDF viewer.")
            putString("okButton", "Got it"); putBoolean("isCancelable", true)
        }
        InfoDialogFragment.newInstance(args).show(screen.get().supportFragmentManager, "no_pdf_viewer_dialog")
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.get().supportFragmentManager.findFragmentByTag("no_pdf_viewer_dialog") as InfoDialogFragment
        val shown = dialog.dialog!!.window!!.decorView.texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("No PDF viewer", "Install a PDF viewer.", "Got it")))
    }

    private fun View.texts(): List<String> =
        (if (this is TextView && isShown) listOf(text.toString()) else emptyList()) +
            ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList())
}
