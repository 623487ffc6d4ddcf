/*
 * Lays out a list-row item: a Row with a leading slot, weighted main content and a trailing slot,
 * then a supporting slot below it. Click handling and button semantics are added to the outer
 * Column only when onClick or contentDescription is given, through the conditional modifier
 * imported as appendIf. Nested LocalContentColor providers set the content colors, and every slot
 * switches to the outline color when the chip is disabled.
 */
package app.modalsheet

import app.theme.AppTheme
import com.draratix.mobile.R
import ui.thenIf as appendIf
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

@Composable
fun Chip(
    modifier: Modifier = Modifier,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    supportingContent: (@Composable () -> Unit)? = {},
    contentDescription: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)?,
    content: @Composable BoxScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .appendIf(onClick != null) { Modifier.clickable(enabled = enabled, onClick = onClick!!) }
            .appendIf(contentDescription != null) {
                // Role.Button is set together with the description, so a chip without
                // contentDescription gets no button role even when it is clickable.
                Modifier.semantics {
                    this.contentDescription = contentDescription ?: ""
                    role = Role.Button
                }
            },
    ) {
        Row(
            modifier = Modifier
                .heightIn(min = 64.dp)
                .padding(
                    top = AppTheme.dimens.medium,
                    bottom = AppTheme.dimens.medium,
                    end = AppTheme.dimens.medium,
                ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The outer provider colors the leading and trailing slots with secondary, and the
            // inner provider overrides it to onBackground for the main content only.
            CompositionLocalProvider(
                LocalContentColor provides if (enabled) {
                    MaterialTheme.colorScheme.secondary
                } else {
                    MaterialTheme.colorScheme.outline
                },
            ) {
                leadingContent?.invoke()
                CompositionLocalProvider(
                    LocalContentColor provides if (enabled) {
                        MaterialTheme.colorScheme.onBackground
                    } else {
                        MaterialTheme.colorScheme.outline
                    },
                ) {
                    // weight(1f) gives the main content all the width the leading and trailing
                    // slots leave free, which pushes the trailing item to the end.
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                        content()
                    }
                }
                // 末尾スロットが無くクリック可能な場合のみ既定アイコンを表示
                if (trailingContent?.invoke() == null && onClick != null) {
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_end),
                        contentDescription = "",
                        modifier = Modifier.padding(end = AppTheme.dimens.small),
                    )
                }
            }
        }

        // The Row has no start padding, so the supporting slot is indented by the large dimen only
        // when a leading slot exists.
        val startPadding = AppTheme.dimens.large
        // 先頭スロットがあるときは補足スロットを字下げ
        Box(modifier = Modifier.appendIf(leadingContent != null) { Modifier.padding(start = startPadding) }) {
            supportingContent?.invoke()
        }
    }
}
