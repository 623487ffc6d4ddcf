/*
 * Builds a static error screen from fragment_moving_error and checks the layout before returning
 * it. The four required children are checked in a fixed order, and the first one not found is
 * reported by resource name in a NullPointerException. When all four are found, the root is
 * returned as a ConstraintLayout.
 */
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
import com.draratix.mobile.R
import tracking.ScreenTracker

class MoveServiceErrorFragment : BaseFragment<MathUtils>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root: View = inflater.inflate(
            R.layout.fragment_moving_error,
            container,
            false
        )

        // every required child view has to be present in the layout
        var missingId = R.id.error_image
        // missingId moves to the next id before each nested check, so when a lookup fails it still
        // holds the id of the view that was not found. For example, if tv_error_title is absent,
        // the message names tv_error_title even though the first two views were present.
        if (ScreenTracker.findChildViewById<ImageView>(R.id.error_image, root) != null) {
            missingId = R.id.nickname_bottom_space
            if (ScreenTracker.findChildViewById<Space>(R.id.nickname_bottom_space, root) != null) {
                missingId = R.id.tv_error_title
                if (ScreenTracker.findChildViewById<TextView>(R.id.tv_error_title, root) != null) {
                    missingId = R.id.tv_error_message
                    if (ScreenTracker.findChildViewById<TextView>(R.id.tv_error_message, root) != null) {
                        // The cast throws ClassCastException if the layout's root is not a
                        // ConstraintLayout.
                        val layout = root as ConstraintLayout
                        return layout
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Each call returns a new MathUtils.
     */
    public override fun getViewModel(): MathUtils {
        return MathUtils()
    }
}
