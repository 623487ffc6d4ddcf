/*
 * Keeps the validation screen's fixed Compose content as lambda values in a singleton object, so
 * every use refers to the same lambda instance. Each value is typed to the receiver its slot
 * expects: RowScope, ColumnScope, ItemScope or none. Most of them just render one string resource
 * as Text.
 */
package registration.validate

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
import app.modalsheet.StubContract as ItemScope
import com.draratix.mobile.R
import ui.dimens.spacing
import ui.theme.PrimaryColors

object ValidateScreenLambdas {
    /**
     * Shows the same string resource as infoModalSheetContent below, but is declared as a separate
     * slot value.
     */
    val textButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.validation_no_sharing_asked))
    }

    val itemLabelOne: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.validation_by_text))
    }

    val stickyFooterButton: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.common_continue),
        )
    }

    /**
     * Pads and horizontally centres an image above the instructions text inside the caller's
     * column.
     */
    val validationHeader: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.close),
                contentDescription = null,
            )
            Text(text = stringResource(id = R.string.validation_instructions))
        }
    }

    val infoModalSheetContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.validation_no_sharing_asked),
        )
    }

    /**
     * ItemScope here is the import alias of app.modalsheet.StubContract, so these lambdas only fit
     * slots with that receiver.
     */
    val cancelTextButton: @Composable ItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.common_cancel),
        )
    }

    val itemLabelTwo: @Composable ItemScope.() -> Unit = {
        Text(text = stringResource(id = R.string.validation_by_account))
    }

    /**
     * Has no receiver, unlike its neighbours. Its content description is a hard-coded literal
     * rather than a string resource, and the tint comes from PrimaryColors.
     */
    val itemLabelThree: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.question_multiple_circle),
            contentDescription = "Where can I find my account number?",
            tint = PrimaryColors.colorOne,
        )
    }

    val accountNumberHelpLink: @Composable ItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.affinity_account_number_help_link),
        )
    }

    val itemLabelFour: @Composable ItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.validation_by_account_zip),
        )
    }
}
