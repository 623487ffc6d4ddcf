package com.draratix.mobile.ui.more.moving.move_service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.BaseFragment
import app.account.MathUtils
import tracking.ScreenTracker

/**
 * Error screen whose layout must contain four specific child views, otherwise creation fails.
 */
class MoveServiceErrorFragment : BaseFragment<MathUtils>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root: View = inflater.inflate(
            2131558527,
            container,
            false
        )

        // every required child view has to be present in the layout
        var missingId = 2131362501
        if (ScreenTracker.findChildViewById<ImageView>(2131362501, root) != null) {
            missingId = 2131363182
            if (ScreenTracker.findChildViewById<Space>(2131363182, root) != null) {
                missingId = 2131363457
                if (ScreenTracker.findChildViewById<TextView>(2131363457, root) != null) {
                    missingId = 2131363458
                    if (ScreenTracker.findChildViewById<TextView>(2131363458, root) != null) {
                        // The root is cast to ConstraintLayout; a different root type would throw
                        // ClassCastException here.
                        val layout = root as ConstraintLayout
                        return layout
                    }
                }
            }
        }
        // Only reached when a child lookup returned null; the resource name makes the exception
        // message readable.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    public override fun getViewModel(): MathUtils {
        return MathUtils()
    }
}
