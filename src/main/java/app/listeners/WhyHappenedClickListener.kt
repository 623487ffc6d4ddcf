package app.listeners

import android.view.View
import app.tordalor.InfoDialogFragment
import com.draratix.mobile.R

/** Explains on the outage card why an outage happens (weather, equipment, damage). */
class WhyHappenedClickListener(private val fragment: BaseOutageFragment<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        InfoDialogFragment(fragment.requireContext(), R.string.outage_why_happened_message, R.string.outage_why_happened_title)
            .show(fragment.parentFragmentManager, "whyHappenedDialogFragment")
    }
}
