/*
 * Clips a view to a rounded rectangle that extends cornerRadius below the view. Its bottom corners
 * fall outside the view, so only the top corners look rounded.
 */
package app.binding

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(private val cornerRadius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?){
        outline?.setRoundRect(
            0,
            0,
            view!!.width,
            (view.height+cornerRadius).toInt(),
            cornerRadius
        )
    }
}
