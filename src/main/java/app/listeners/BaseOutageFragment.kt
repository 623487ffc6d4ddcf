/*
 * Attaches click listeners to the outage details card for every subclass. After the base
 * fragment's view setup, it looks up the data binding attached to the outage_details_card view and
 * wires its action button, card, image and primary text. Subclasses supply reportOutage and cannot
 * override onViewCreated.
 */
package app.listeners

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.account.BaseAccountFragment
import app.ui.binding.DetailLayoutBinding
import com.draratix.mobile.R

abstract class BaseOutageFragment<VM : app.account.AccountViewModel>: BaseAccountFragment<VM>() {
    abstract fun reportOutage()
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val detailLayoutBinding: DetailLayoutBinding?
        val topView = view.findViewById<View>(R.id.outage_details_card)
        // If the card is missing from the layout or carries no binding, this stays null and no
        // listener is attached.
        detailLayoutBinding =
            topView?.let { DataBindingUtil.findBinding<DetailLayoutBinding>(it) }

        detailLayoutBinding?.actionButton?.setOnClickListener(WhyHappenedClickListener(this));
        detailLayoutBinding?.card?.setOnClickListener(SafetyHazardClickListener(this))
        detailLayoutBinding?.image?.setOnClickListener(DialogClickListener(0, this));
        detailLayoutBinding?.primaryText?.setOnClickListener(OutageTrackerClickListener(0, this));
    }
}
