/*
 * Holds fixed Compose slot lambdas for an admin panel: plain text labels, a group icon for
 * impersonation and a check indicator for on/off state. The caller supplies the layout; each
 * lambda's receiver type decides whether it can be placed in a column, a row or anywhere. No
 * lambda keeps state, so each recomposition draws the same output, except for toggleIconContent,
 * whose output follows the Boolean it is given.
 */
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
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import ui.theme.LocalSpacing
import com.draratix.mobile.R
import androidx.compose.ui.graphics.Color

/**
 * Composable slots for the admin panel; most run in an ColumnScope receiver scope, usernameContent and
 * impersonateUserContent take none, impersonateContent takes RowScope.
 */
object AdminPanelContent {

    /**
     * Label-only slot. It needs a ColumnScope receiver, so only a column-based caller can invoke
     * it.
     */
    internal val overrideMaintenanceFlagsContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Override Maintenance Flags"
        )
    }
    /**
     * Carries its own content description, so screen readers announce it even when no text label
     * sits beside it.
     */
    internal val impersonateUserContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_group_32dp),
            contentDescription = "Impersonate a user",
            modifier = Modifier.size(24.dp)
        )
    }
    /**
     * Label slot for the global maintenance control. Like the other ColumnScope slots, it draws
     * only text.
     */
    internal val globalMaintenanceContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Global Maintenance"
        )
    }
    /**
     * Label slot for the storm mode control.
     */
    internal val stormModeContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Storm Mode"
        )
    }
    // Shows a check icon when on, otherwise an empty space of the same size
    internal val toggleIconContent: @Composable (Boolean) -> Unit = { isOn ->
        if (isOn) {
            // Color.Unspecified leaves the check drawable in its own colors instead of tinting it.
            // A null content description leaves meaning to the surrounding row.
            Icon(
                painter = painterResource(R.drawable.ic_check_24dp),
                contentDescription = null,
                modifier = Modifier
                    .padding(LocalSpacing.current.s)
                    .size(24.dp),
                tint = Color.Unspecified
            )
        } else {
            // Uses the same padding and 24.dp size as the icon, so switching the toggle does not
            // shift neighbouring content.
            Spacer(
                modifier = Modifier
                    .padding(LocalSpacing.current.s)
                    .size(24.dp)
            )
        }
    }
    /**
     * Tab-style label slots (Home, Outage, Bill, Usage) follow, each a single Text in a column.
     */
    internal val homeContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Home"
        )
    }
    internal val outageContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text ="Outage"
        )
    }
    internal val billContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Bill"
        )
    }
    internal val usageContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Usage"
        )
    }
    /**
     * Takes no receiver, so it can be placed inside any composable.
     */
    internal val usernameContent: @Composable () -> Unit = {
        Text(
            text = "Username"
        )
    }

    /**
     * RowScope receiver, so it is meant to sit inside a Row next to other row content.
     */
    internal val impersonateContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Impersonate"
        )
    }
}
