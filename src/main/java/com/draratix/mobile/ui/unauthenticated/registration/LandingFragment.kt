/*
 * Shows the first registration screen and records a screen view each time it resumes. When the
 * host's sticky call-to-action is pressed, it passes the press to the InteractionListener found at
 * attach time, preferring the host context over the parent fragment.
 */
package com.draratix.mobile.ui.unauthenticated.registration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.AnalyticsScreen
import app.registration.StickyCtaHandler
import tracking.ScreenTracker
import com.draratix.mobile.R

class LandingFragment : Fragment(), StickyCtaHandler {
    var listener: InteractionListener? = null

    /**
     * Attaching throws a RuntimeException unless the context or the parent fragment implements
     * InteractionListener, so after a successful attach listener is always set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InteractionListener) {
            listener = context
        } else {
            val parent = parentFragment
            if (parent is InteractionListener) {
                listener = parent
            } else {
                throw RuntimeException(context.toString() + " must implement InteractionListener")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register_landing, container, false)
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.track(this, AnalyticsScreen.RegistrationLandingFragment)
    }

    override fun onStickyCtaRequested() {
        listener?.onContinue()
    }

    interface InteractionListener {
        fun onContinue()
    }
}
