package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.config.service.NoticeType
import app.config.service.ServiceEnvironment
import app.modalsheet.ButtonSize
import app.modalsheet.TertiaryPillButton
import app.theme.Theme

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
    // A null onClick leaves the button inert while details are hidden.
    TertiaryPillButton(
      onClick = if (hideSheet) null else showSheet,
      modifier = modifier,
      size = ButtonSize.Small,
    ) {
      // The pin icon appears only when the button is clickable.
      if (!hideSheet) {
        Icon(
          painter = painterResource(R.drawable.ic_24_pin),
          contentDescription = null,
          modifier = Modifier.padding(end = Theme.dimensions.paddingSmall),
        )
      }
      // Hidden mode shows only the version; otherwise version, build number, environment and
      // prefix fill the format arguments in that order.
      Text(
        when (hideSheet) {
          true -> stringResource(R.string.service_info_first_line_hide_details, version)
          false ->
            stringResource(
              R.string.service_info_first_line_with_details,
              version,
              buildNumber,
              serviceEnvironment,
              when (projectPrefix) {
                // No prefix shows as "root" instead of a label.
                NoticeType.NONE -> "root"
                else -> projectPrefix.label
              },
            )
        }
      )
    }
  }
}
