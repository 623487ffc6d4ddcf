/*
 * Holds reusable composable slots for the outage validation screen: button labels, the
 * account-number help sheet, the error dialog's title and message, field placeholders and a help
 * icon. Because they are stored properties of an object, each slot is created once, and every
 * caller receives the same lambda instance.
 */
package app.outage.validate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.modalsheet.Snackbar
import com.draratix.mobile.R
import ui.dimens.spacing
import ui.theme.PrimaryColors

object ComposableLambdas {

    val primaryStickyFooter: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.unauth_move_verify_cta))
    }

    val title: @Composable () -> Unit = {
        Text(stringResource(R.string.account_number_help_title))
    }
    val infoModalSheet: @Composable ColumnScope.() -> Unit = {
        Column(
            Modifier.padding(spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image gets a null content description, so accessibility services treat it as
            // decorative and the text below carries the explanation.
            Image(painterResource(R.drawable.img_account_number_help), null)

            Text(stringResource(R.string.account_number_help_body))
        }
    }

    val textButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.unauth_move_close))
    }
    /**
     * MainContent uses this as the error alert's title.
     */
    val subtitle: @Composable () -> Unit = {

        Text(stringResource(R.string.error_title))
    }
    /**
     * MainContent uses this as the error alert's text slot, showing the validation error message
     * inside a Snackbar.
     */
    val snackbar: @Composable () -> Unit = {

        Snackbar(stringResource(R.string.outage_validate_error_message))
    }

    /**
     * Shows the phone-number placeholder string.
     */
    val body: @Composable () -> Unit = {
        Text(stringResource(R.string.validation_phone_placeholder))
    }

    /**
     * Shows the account-number placeholder string.
     */
    val headline: @Composable () -> Unit = {
        Text(stringResource(R.string.validation_account_placeholder))
    }

    /**
     * The icon is tinted with PrimaryColors.colorOne instead of the default content color.
     */
    val iconText: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_outage_help), "", tint = PrimaryColors.colorOne)
    }
}
