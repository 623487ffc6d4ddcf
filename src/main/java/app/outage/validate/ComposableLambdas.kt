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
import ui.dimens.spacing
import ui.theme.PrimaryColors

/**
 * Each composable slot is kept as a val, so every recomposition gets the same lambda instance
 * instead of a new one.
 */
object ComposableLambdas {

    val primaryStickyFooter: @Composable RowScope.() -> Unit = {
        Text(stringResource(2132018240))
    }

    val title: @Composable () -> Unit = {
        Text(stringResource(2132017340))
    }
    val infoModalSheet: @Composable ColumnScope.() -> Unit = {
        Column(
            Modifier.padding(spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null content description marks the image as decorative, so accessibility services
            // skip it.
            Image(painterResource(2131231566), null)

            Text(stringResource(2132017339))
        }
    }

    val textButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(2132018250))
    }
    val subtitle: @Composable () -> Unit = {

        Text(stringResource(2132018193))
    }
    val snackbar: @Composable () -> Unit = {

        Snackbar(stringResource(2132019394))
    }

    val body: @Composable () -> Unit = {
        Text(stringResource(2132019459))
    }

    val headline: @Composable () -> Unit = {
        Text(stringResource(2132019449))
    }

    /**
     * An empty content description means screen readers announce nothing for this icon.
     */
    val iconText: @Composable () -> Unit = {
        Icon(painterResource(2131231554), "", tint = PrimaryColors.colorOne)
    }
}
