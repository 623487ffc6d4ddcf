package app.tordalor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import E.o_2
import E.t0_2
import theme.LocalAppColors
import p0.V_2

/**
 * Composable slots for the admin panel; most run in an o_2 receiver scope, usernameContent and
 * impersonateUserContent take none, impersonateContent takes t0_2.
 */
object AdminPanelContent {

    internal val overrideMaintenanceFlagsContent: @Composable o_2.() -> Unit = {
        Text(
            text = "Override Maintenance Flags"
        )
    }
    /**
     * Icon only; the content description gives the label for accessibility.
     */
    internal val impersonateUserContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_group_32dp),
            contentDescription = "Impersonate a user",
            modifier = Modifier.size(24.dp)
        )
    }
    internal val globalMaintenanceContent: @Composable o_2.() -> Unit = {
        Text(
            text = "Global Maintenance"
        )
    }
    internal val stormModeContent: @Composable o_2.() -> Unit = {
        Text(
            text = "Storm Mode"
        )
    }
    // Shows a check icon when on, otherwise an empty space of the same size
    internal val toggleIconContent: @Composable (Boolean) -> Unit = { isOn ->
        if (isOn) {
            Icon(
                painter = painterResource(R.drawable.ic_check_24dp),
                contentDescription = null,
                modifier = Modifier
                    .padding(LocalAppColors.current.primary)
                    .size(24.dp),
                tint = V_2.g
            )
        } else {
            Spacer(
                modifier = Modifier
                    .padding(LocalAppColors.current.primary)
                    .size(24.dp)
            )
        }
    }
    internal val homeContent: @Composable o_2.() -> Unit = {
        Text(
            text = "Home"
        )
    }
    internal val outageContent: @Composable o_2.() -> Unit = {
        Text(
            text ="Outage"
        )
    }
    internal val billContent: @Composable o_2.() -> Unit = {
        Text(
            text = "Bill"
        )
    }
    internal val usageContent: @Composable o_2.() -> Unit = {
        Text(
            text = "Usage"
        )
    }
    internal val usernameContent: @Composable () -> Unit = {
        Text(
            text = "Username"
        )
    }

    internal val impersonateContent: @Composable t0_2.() -> Unit = {
        Text(
            text = "Impersonate"
        )
    }
}
