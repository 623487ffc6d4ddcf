/*
 * Builds a looping, auto-playing outage icon whose image is chosen from the view state.
 */
package app.account.ui

import android.content.Context
import com.draratix.mobile.R
import com.draratix.mobile.ui.common.control.AnimatedImageView

/** Factory that creates animated outage icon*/

internal class OutageIconFactory(private val state: GuestOutageStatusViewState)
    : (Context) -> AnimatedImageView {

    override fun invoke(ctx: Context) = AnimatedImageView(ctx, null).apply {
        // Estimate availability takes priority over a fresh report; with neither, the power-off
        // icon is shown.
        val icon = when {
            state.outageStatus?.etrAvailable == true -> R.drawable.outage_icon_etr
            state.justReported -> R.drawable.outage_icon_submitted
            else -> R.drawable.outage_icon_power_off
        }

        loop = true
        autoPlay = true

        setImageResource(icon)
    }
}
