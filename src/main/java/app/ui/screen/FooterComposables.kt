/*
 * Holds two composable lambdas for a sticky footer: a RowScope label, and a centered column with a
 * divider image, a done title and a cancel line. Both read string, drawable and dimension
 * resources during composition, so they can only be invoked from inside a composition.
 */
package app.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.draratix.mobile.R
import dimens.appDimens

object FooterComposables {

    /**
     * Receiver-scoped so it can only be used where a RowScope scope is supplied, as the sticky footer
     * does.
     */
    val footerIconLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cd_icon_select),
        )
    }

    /**
     * The column is inset by contentPadding, and itemSpacing separates the image and the two
     * texts.
     */
    val footerContentLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(appDimens().contentPadding),
            verticalArrangement = Arrangement.spacedBy(appDimens().itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null contentDescription, accessibility services treat the image as decoration
            // and skip it.
            Image(
                painter = painterResource(R.drawable.hairline_gray_20),
                contentDescription = null
            )
            // fillMaxWidth makes the child as wide as the column, so TextAlign.Center is what
            // centers the words.
            Text(
                text = stringResource(R.string.string_done),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displaySmall,
            )
            // This line also fills the width but sets no textAlign, so its words start at the
            // start edge instead of centering like the title.
            Text(
                text = stringResource(R.string.string_cancel),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
