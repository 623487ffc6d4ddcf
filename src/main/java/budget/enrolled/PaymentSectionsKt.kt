/*
 * Builds the unenroll bottom sheet, with an optional dollar amount flowing down unchanged.
 * UnenrollSheet opens a modal sheet whose content is BalanceSection. BalanceSection sorts the
 * amount into unknown, due, credit or zero and shows a matching label row, a description and the
 * unenroll button. AmountLabelRow draws a heading over an optional tinted icon beside the
 * formatted amount.
 */
package budget.enrolled

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.modalsheet.InfoModalSheet as ModalSheet
import app.modalsheet.PrimaryLoadingButton
import com.draratix.mobile.R
import kotlin.math.abs
import ui.dimens.billDimens
import ui.dimens.emphasized
import ui.theme.BillTypography
import ui.theme.balanceDueTint
import ui.theme.creditTint

/**
 * The modifier is not applied to the sheet but forwarded to BalanceSection inside its content;
 * skipPartiallyExpanded makes the sheet open straight to full height with no half-open stop.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun UnenrollSheet(
  modifier: Modifier = Modifier,
  amount: Double?,
  autoPay: Boolean,
  onUnenroll: () -> Unit,
  onDismissRequest: () -> Unit
) {
  ModalSheet(
      onDismiss = onDismissRequest,
      title = LoadingButtonComposables.loadingTitleLambda,
      sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
      content = {
          BalanceSection(
              amountDollars = amount,
              autoPay = autoPay,
              onUnenroll = onUnenroll,
              modifier = modifier,
          )
      },
  )
}

@Composable
public fun BalanceSection(
  amountDollars: Double?,
  autoPay: Boolean,
  onUnenroll: () -> Unit,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(billDimens.spacingLarge),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Amounts closer than ten cents to zero are shown as a zero balance.
    if (amountDollars == null) {
        // A null amount shows only an illustration, with no amount row.
        Image(painter = painterResource(R.drawable.budget_unenroll_no_balance), contentDescription = null)
    } else if (amountDollars in 0.1..Double.POSITIVE_INFINITY) {
        // Both ranges are inclusive, so exactly 0.1 counts as due, and 12.5 shows as "$12.50"; the
        // sign is dropped because the heading and tint already carry it.
        AmountLabelRow(
            primaryText = stringResource(R.string.budget_unenroll_due_title),
            secondaryText = "\$%.2f".format(abs(amountDollars)),
            secondaryIcon = painterResource(R.drawable.budget_unenroll_balance_due),
            primaryIconTint = balanceDueTint,
        )
    } else if (amountDollars in Double.NEGATIVE_INFINITY..-0.1) {
        // For -3.2 this gives "$3.20" under the credit heading.
        AmountLabelRow(
            primaryText = stringResource(R.string.budget_unenroll_credit_title),
            secondaryText = "\$%.2f".format(abs(amountDollars)),
            secondaryIcon = painterResource(R.drawable.budget_unenroll_credit),
            primaryIconTint = creditTint,
        )
    } else {
        // Values strictly between -0.1 and 0.1, such as 0.05 or -0.09, land here, as does NaN,
        // which lies in neither range; no icon is passed, so the tint default goes unused.
        AmountLabelRow(
            primaryText = stringResource(R.string.budget_unenroll_zero_title),
            secondaryText = "\$0.00",
            secondaryIcon = null,
        )
    }

    // Chooses the description with the same conditions as the label above, so both chains must
    // change together or the text can disagree with the row shown.
    val description = if (amountDollars == null) {
        stringResource(R.string.budget_unenroll_description_unknown)
    } else if (amountDollars in 0.1..Double.POSITIVE_INFINITY) {
        // The string resource receives the positive magnitude as its format argument; due versus
        // credit is told by which resource is picked.
        stringResource(R.string.budget_unenroll_description_due, abs(amountDollars))
    } else if (amountDollars in Double.NEGATIVE_INFINITY..-0.1) {
        stringResource(R.string.budget_unenroll_description_credit, abs(amountDollars))
    } else {
        stringResource(R.string.budget_unenroll_description_zero)
    }

    Text(
      text = description,
      style = BillTypography.bodyMedium,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )

    // autoPay is passed through as isLoading, and the button label comes from the shared lambda.
    PrimaryLoadingButton(
        isLoading = autoPay,
        onClick = onUnenroll,
        content = LoadingButtonComposables.primaryLoadingButtonLambda,
    )
  }
}

/**
 * primaryIconTint colours the icon, not the heading; its default Color.Unspecified leaves an Icon
 * untinted.
 */
@Composable
public fun AmountLabelRow(
  primaryText: String,
  secondaryText: String,
  secondaryIcon: Painter?,
  primaryIconTint: Color = Color.Unspecified,
) {
  Column(
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.spacedBy(billDimens.spacingSmall)
  ) {
    Text(
      text = primaryText,
      style = BillTypography.labelMedium,
        color = MaterialTheme.colorScheme.onSurface,
    )
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(billDimens.spacingMedium),
    ) {
      if (secondaryIcon != null) {
          Icon(
          painter = secondaryIcon,
          contentDescription = null,
          tint = primaryIconTint
        )
      }

      Text(
        text = secondaryText,
        style = BillTypography.bodyLarge.emphasized(),
          color = MaterialTheme.colorScheme.onSurface
      )
    }
  }
}
