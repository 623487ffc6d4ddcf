/*
 * Supplies three composable lambdas for the account number help bottom sheet: a drag handle, a
 * title and an image-over-text body. They take no parameters and read their text and image from
 * app resources only when composed, so a sheet host can pass them straight in as slot content.
 */
package app.modalsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.draratix.mobile.R
import ui.theme.AppTheme

/**
 * The opt-in covers BottomSheetDefaults, which Material 3 marks as experimental API.
 */
@OptIn(ExperimentalMaterial3Api::class)
object InfoModalComposables {

    /** The info sheet's drag handle. */
    val infoModalSheetComposable: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }

    /** The account number help sheet's title. */
    val titleComposable: @Composable () -> Unit = {
        Text(stringResource(R.string.account_number_help_title))
    }

    /** The account number help sheet's body: the image over the text, centred, with medium padding. */
    val bodyComposable: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(AppTheme.spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null content description marks the image as decorative for accessibility services,
            // so the text below is what they read.
            Image(painterResource(R.drawable.img_account_number_help), null)
            Text(stringResource(R.string.account_number_help_body))
        }
    }
}
