/*
 * Holds a switch's checked and enabled flags and colors and, when invoked as a composable, draws
 * the checked or unchecked guest drawable at the switch icon size, tinted from the SwitchColors.
 */
package app.modalsheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.draratix.mobile.R
import dimens.appDimens as dimensions

class IconToggleContent(val checked: Boolean, val colors: SwitchColors, val enabled: Boolean) {
    @Composable
    operator fun invoke() {
        // The content description is null, so accessibility services treat the icon as decorative.
        // The padding applies inside the fixed IconSize, which shrinks the drawn glyph.
        Icon(
            painterResource(
                if (checked) R.drawable.ic_guest_checked else R.drawable.ic_guest_unchecked
            ),
            null,
            Modifier.size(SwitchDefaults.IconSize).padding(dimensions().iconPadding),
            // Unchecked, checked but disabled, and checked tints
            if (!checked) colors.uncheckedIconColor else if (!enabled) colors.disabledCheckedIconColor else colors.checkedIconColor
        )
    }
}
