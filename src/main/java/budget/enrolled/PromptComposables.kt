/*
 * Holds fixed composable lambdas that fill various content slots: several texts and two icons. As
 * object properties, each lambda is created once and the same instance is reused on every
 * recomposition. All but the tertiary pill text name their string or drawable by an integer id
 * rather than an R field.
 */
package budget.enrolled

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.draratix.mobile.R
import ui.dimens.billDimens

object PromptComposables {
    /**
     * The receiver scope only fixes which slot type the lambda fits; none of these bodies uses
     * scope members.
     */
    val rowButtonLabelLambda: @Composable BoxScope.() -> Unit = @Composable {
        Text(text = stringResource(2132017882))
    }

    val subtitleLambda: @Composable () -> Unit = @Composable {
        Text(text = stringResource(2132017881))
    }

    val tertiaryPillLambda: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(R.string.contact_social_title),
        )
    }
    /**
     * The info sheet lambdas pad their text by paddingMedium; the others add no modifier.
     */
    val infoSheetTextLambda: @Composable ColumnScope.() -> Unit = @Composable {
        Text(
            text = stringResource(2132017880),
            modifier = Modifier.padding(billDimens.paddingMedium)
        )
    }

    val stickyFooterTextLambda: @Composable BoxScope.() -> Unit = @Composable {
        Text(
            text = stringResource(2132017891),
        )
    }
    val rowButtonLambda: @Composable BoxScope.() -> Unit = @Composable {
        Text(text = stringResource(2132017878))
    }
    val titleLambda: @Composable () -> Unit = @Composable {
        Text(text = stringResource(2132017884))
    }

    /**
     * Both icon lambdas draw the same drawable with the secondary colour, so they look identical.
     */
    val primaryIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(2131231341),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.secondary
        )
    }

    val secondaryIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(2131231341),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.secondary
        )
    }

    val infoSheetLambda: @Composable ColumnScope.() -> Unit = @Composable {
        Text(
            text = stringResource(2132017866),
            modifier = Modifier.padding(billDimens.paddingMedium)
        )
    }

    val stickyFooterBodyLambda: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(2132017890),
        )
    }
}
