/*
 * Shows a modal screen whose content comes entirely from intent extras: a title, an inflated
 * custom layout, a plain or HTML body, a top image and an action button. onCreate reads the extras
 * in a fixed order, and later steps override the body visibility set by earlier ones. On tablets,
 * onCreateView resizes the window to a dialog-like size.
 */
package com.draratix.mobile.ui.common

import androidx.databinding.DataBindingUtil
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Bundle
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import app.account.BaseActivity
import app.account.MathUtils
import com.draratix.mobile.R
import app.ui.binding.BaseButtonBinding
import app.bill.report.DialogClickListener2
import androidx.appcompat.content.res.AppCompatResources

class ModalActivity : BaseActivity<MathUtils?>() {
    override fun setupActionBar() {
        super.setupActionBar()
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            // The up indicator is replaced with a close icon, so the home action reads as
            // dismissing the modal.
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }


    override fun createState(): MathUtils {
        return MathUtils()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // titleText serves as the body text, frameLayout receives a custom layout and actionButton
        // is the optional button.
        val b = DataBindingUtil.setContentView(this, R.layout.activity_modal) as BaseButtonBinding

        val modalBodyTextView: TextView = b.titleText
        setupActionBar()
        if (intent.hasExtra("modalTitle")) {
            setTitle(intent.getStringExtra("modalTitle"))
        }



        if (intent.hasExtra("layoutId")) {
            // Inflated with a null parent, so the layout's own root layout params are not applied.
            val view = layoutInflater.inflate(intent.getIntExtra("layoutId", 0), null)
            val frameLayout: ViewGroup = b.frameLayout

            frameLayout.addView(view)
            // The body is hidden here, but a later modalBody or modalImage extra makes it visible
            // again.
            modalBodyTextView.setVisibility(View.GONE)
        }
        val hasModalBody = intent.hasExtra("modalBody")
        val modalButton: Button = b.actionButton

        if (hasModalBody) {
            val modalBody = intent.getStringExtra("modalBody")
            modalBodyTextView.setVisibility(View.VISIBLE)
            // HTML parsing is used only when modalIsHTML is present and true.
            if (intent.hasExtra("modalIsHTML") && intent.getBooleanExtra("modalIsHTML", false)) {
                modalBodyTextView.text = Html.fromHtml(modalBody, Html.FROM_HTML_MODE_LEGACY)
            } else {
                modalBodyTextView.text = modalBody
            }
        } else {
            modalBodyTextView.visibility = View.GONE

            // Without a body the button is hidden here; a modalButton extra below shows it again.
            modalButton.visibility = View.GONE
        }

        if (intent.hasExtra("modalImage")) {
            // The ic_alert default applies only if the stored extra is not an int, since presence
            // was just checked.
            val resource = intent.getIntExtra("modalImage", R.drawable.ic_alert)
            modalBodyTextView.setCompoundDrawablesWithIntrinsicBounds(null,
                    AppCompatResources.getDrawable(this, resource), null, null)

            modalBodyTextView.setVisibility(View.VISIBLE)
        }
        if (intent.hasExtra("modalButton")) {
            modalButton.text = (intent.getStringExtra("modalButton"))
            modalButton.setOnClickListener(DialogClickListener2(2, this))
            modalButton.setVisibility(View.VISIBLE)
        } else {
            modalButton.setVisibility(View.GONE)
        }
    }

    override fun onCreateView(s: String, context: Context, attrs: AttributeSet): View? {
        // On tablets the window is sized like a dialog.
        if (context.getResources().getBoolean(R.bool.is_tablet)) {
            val params = WindowManager.LayoutParams()
            params.copyFrom(getWindow().getAttributes())
            // With density 2.0 the width is 920 px; the height is the display height minus 100 dp
            // in system density, e.g. 2000 − 200 = 1800 px.
            params.width = (460 * context.getResources().getDisplayMetrics().density).toInt()
            val size = Point()
            getWindowManager().getDefaultDisplay().getSize(size)
            params.height = size.y - (100 * Resources.getSystem().getDisplayMetrics().density).toInt()
            getWindow().setAttributes(params)
        }
        return super.onCreateView(s, context, attrs)
    }
}
