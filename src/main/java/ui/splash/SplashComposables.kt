/*
 * Composable lambdas kept as values so they can be passed straight into content slots.
 * LambdaBackground nests the rest of the layout: its card provides onSurface as the content color
 * to LambdaContentColumn, which shows a text-and-image row and then LambdaPhoneLayout under a
 * labelLarge text style. The other lambdas stand alone, and their receiver types restrict them to
 * Row or AnimatedVisibility content.
 */
package ui.splash

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draratix.mobile.R
import components.ModalSheet
import components.ModalSheetSize
import ui.dimens.spacing
import ui.theme.Typography

/**
 * Contains lambdas that are used to render within other composables.
 */
object SplashComposables {

    val UpdateButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.update_button_action)
        )
    }

    val LambdaTitle: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.splash_nudge_text))
    }

    val LambdaSubtitle: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.nudge_subtitle_text)
        )
    }

    /**
     * Color and style are set directly, so an enclosing content color or text style has no effect
     * here.
     */
    val SpendingMessage: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.cents_spent_message),
            color = MaterialTheme.colorScheme.onBackground,
            style = Typography.titleSmall,
        )
    }

    /**
     * A null contentDescription leaves the icon unannounced, so accessibility services read only
     * the label text.
     */
    val LambdaTertiaryPill: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_check_button),
            contentDescription = null
        )
        Text(
            text = stringResource(id = R.string.check_button_action),
        )
    }

    /**
     * No container wraps these items, so the two PHONE-sized sheets, the accept text and the
     * divider are laid out by whatever parent calls this lambda.
     */
    val LambdaPhoneLayout: @Composable () -> Unit = {

        val modalSize = ModalSheetSize.PHONE

        ModalSheet(header = stringResource(id = R.string.header_empty), modalSheetSize = modalSize)

        Text(
            text = stringResource(id = R.string.accept_button),
        )

        HorizontalDivider()

        ModalSheet(
            header = stringResource(id = R.string.header_file),
            modalSheetSize = modalSize,
        )
    }

    val LambdaContentColumn: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives the text the row's leftover width, so the image keeps its natural
            // size at the end.
            Text(
                text = stringResource(id = R.string.lets_go_button),
                modifier = Modifier.weight(1f),
                style = Typography.bodySmall,
            )


            Image(
                painter = painterResource(id = R.drawable.ic_lets_go),
                contentDescription = null)
        }

        ProvideTextStyle(value = Typography.labelLarge, content = LambdaPhoneLayout)
    }

    /**
     * Clip precedes background so the surface color follows the medium shape; widthIn follows
     * padding, so the 460dp cap applies to the content inside the padding.
     */
    val LambdaBackground: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .background(MaterialTheme.colorScheme.surface)
                .padding(spacing.medium)
                .widthIn(max = 460.dp),
            verticalArrangement = Arrangement.spacedBy(spacing.medium),
            horizontalAlignment = Alignment.Start
        ) {
            // Text in the row and the phone layout inherits onSurface unless it sets its own
            // color.
            CompositionLocalProvider(
                LocalContentColor provides MaterialTheme.colorScheme.onSurface,
                content = LambdaContentColumn
            )

        }
    }
}
