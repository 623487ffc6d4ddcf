package app.modalsheet

import S.w3_2
import S.x3_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ui.dimensions

class IconToggleContent(val checked: Boolean, val colors: w3_2, val enabled: Boolean) {
    @Composable
    operator fun invoke() {
        Icon(
            painterResource(
                if (checked) R.drawable.ic_guest_checked else R.drawable.ic_guest_unchecked
            ),
            null,
            f_2.h(Modifier, x3_2.a).padding(dimensions().iconPadding),
            // Unchecked, checked but disabled, and checked tints
            if (!checked) colors.p else if (!enabled) colors.l else colors.b
        )
    }
}
