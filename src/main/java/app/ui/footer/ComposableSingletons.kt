/*
 * Holds fixed composable lambdas as properties of one object, so each lambda is created once and
 * the same instance is handed to every caller. The icon lambdas share a 34 dp size and the theme's
 * primary tint. Each text lambda shows one string resource in a set typography style.
 * contentLambda puts them together: a header image, two texts, a divider, then a column of three
 * Button2 rows, each given an icon, a title and, for the last two, a description. SurfaceLambda
 * reads stickyFooterLambda as the content of its footer.
 */
package app.ui.footer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draratix.mobile.R
import ui.theme.Typography
import ui.dimens.spacing

object ComposableSingletons {

    /**
     * Draws the empty_bottle drawable with a null contentDescription, so accessibility services do
     * not announce it; despite its name, contentLambda passes it as the third row's leadingIcon.
     */
    val trailingIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.empty_bottle),
            contentDescription = null,
            modifier = Modifier.size(34.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    val actionIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_action),
            contentDescription = null,
            modifier = Modifier.size(34.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    val leadingIconLambda: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_plus),
            contentDescription = null,
            modifier = Modifier.size(34.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    val titleLambda: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.title_button_title),
            style = Typography.titleLarge
        )
    }

    val subtitleLambda: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.title_sub_tab_main_tab_suply),
            style = Typography.titleLarge
        )
    }

    /**
     * Stacks two labelLarge texts with an extraSmall gap between them and fills the description
     * slot of the second row.
     */
    val actionsLambda: @Composable () -> Unit = @Composable {
        Column(verticalArrangement = Arrangement.spacedBy(spacing.extraSmall)) {
            Text(
                text = stringResource(id = R.string.title_cough_syrup),
                style = Typography.labelLarge
            )
            Text(
                text = stringResource(id = R.string.body_compact_bar),
                style = Typography.labelLarge
            )
        }
    }

    val headlineLambda: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.other_fitting_tape_caption),
            style = Typography.titleLarge
        )
    }

    /**
     * Emits no UI when invoked.
     */
    val emptyLambda: @Composable () -> Unit = {}

    /**
     * Holds a single text, so its spacedBy arrangement has no visible effect; it is the
     * description of the third row.
     */
    val buttonLambda: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(spacing.extraSmall)) {
            Text(
                text = stringResource(id = R.string.label_nuca_la),
                style = Typography.labelLarge
            )
        }
    }

    /**
     * Padding by spacing.medium on all sides and horizontal centring keep the image and the two
     * short texts in the middle, while the inner column below stretches to the full padded width.
     */
    val contentLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.content_header),
                contentDescription = null,
                modifier = Modifier.padding(vertical = spacing.large)
            )
            Text(
                text = stringResource(id = R.string.name_phone_input_title),
                modifier = Modifier.padding(bottom = spacing.medium),
                style = Typography.bodyLarge
            )
            // uppercase() runs on the resolved string, so every translation appears in capitals;
            // Kotlin's uppercase() uses locale-invariant rules.
            Text(
                text = stringResource(id = R.string.steps_labeling_text).uppercase(),
                style = Typography.labelLarge
            )
            HorizontalDivider(modifier = Modifier.padding(vertical = spacing.medium))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(spacing.medium)
            ) {
                Text(
                    text = stringResource(id = R.string.title_dialog_document_member),
                    style = Typography.labelLarge
                )
                // Each row gets an icon and a title; this first row omits description, so
                // Button2's default for that parameter applies.
                Button2(leadingIcon = leadingIconLambda, title = titleLambda)
                Button2(leadingIcon = actionIconLambda, title = subtitleLambda, description = actionsLambda)
                Button2(
                    leadingIcon = trailingIconLambda,
                    title = headlineLambda,
                    description = buttonLambda
                )
            }
        }
    }

    /**
     * The RowScope receiver lets this lambda fill a slot that expects row content, such as
     * PrimaryStickyFooter's content in SurfaceLambda.
     */
    val stickyFooterLambda: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(id = R.string.posts_registered_caption))
        }
}
