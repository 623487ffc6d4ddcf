package app.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.draratix.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    class ScreenActivity : BaseActivity<MathUtils>() {
        var clicks = 0
        override fun createViewModel() = MathUtils()
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(TextView(this).apply { text = "content" })
        }
        override fun onStickyCTAClick(view: View) {
            clicks++
        }
    }

    @Test
    fun stickyCallToActionShowsItsTextRunsTheScreensActionAndCanBeDisabledOrHidden() {
        Robolectric.buildActivity(ScreenActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.setStickyCta(BaseActivity.ButtonStyle.PRIMARY, "Continue", null)
            val button = activity.stickyCtaButton
            assertEquals("Continue", button.text.toString())
            assertEquals(View.VISIBLE, activity.stickyCta.visibility)
            assertEquals(View.GONE, activity.stickyCtaSecondaryButton.visibility)
            app.home.SignedIn.press(button)
            assertEquals(1, activity.clicks)

            activity.setActionEnabled(false)
            assertFalse(button.isEnabled)
            activity.setStickyCta(BaseActivity.ButtonStyle.NONE, null, null)
            assertEquals(View.GONE, activity.stickyCta.visibility)
            assertEquals(MathUtils::class.java, activity.viewModel!!.javaClass)
        }
    }
}
