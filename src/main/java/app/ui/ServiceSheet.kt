/*
 * Renders a small tertiary pill button that reports the app version and service details, and calls
 * showSheet when tapped. The hideSheet flag drives three things together: the button is disabled,
 * the pin icon is dropped, and the text shrinks to the version alone.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.draratix.mobile.R
import app.config.service.NoticeType
import app.config.service.ServiceEnvironment
import app.modalsheet.PillButtonSize
import app.modalsheet.TertiaryPillButton
import ui.dimens.spacing

object ServiceSheet {
  @Composable fun showServiceSheet(
    modifier: Modifier,
    hideSheet: Boolean,
    serviceEnvironment: ServiceEnvironment,
    projectPrefix: NoticeType,
    version: String,
    buildNumber: String,
    showSheet: () -> Unit,
  ) {
    // Disabled while hideSheet is true, so showSheet cannot fire in that state.
    TertiaryPillButton(
      modifier = modifier,
      checked = false,
      onClick = showSheet,
      size = PillButtonSize.Small,
      enabled = !hideSheet,
    ) {
      if (!hideSheet) {
        Icon(
          painter = painterResource(R.drawable.ic_24_pin),
          contentDescription = null,
          modifier = Modifier.padding(end = spacing.small),
        )
      }
      Text(
        when (hideSheet) {
          true -> stringResource(R.string.service_info_first_line_hide_details, version)
          // Fills version, build number, environment and project name into the detailed string, in
          // that order.
          false ->
            stringResource(
              R.string.service_info_first_line_with_details,
              version,
              buildNumber,
              serviceEnvironment,
              when (projectPrefix) {
                // NONE is shown as root rather than by its label; every other type shows its
                // label.
                NoticeType.NONE -> "root"
                else -> projectPrefix.label
              },
            )
        }
      )
    }
  }
}
