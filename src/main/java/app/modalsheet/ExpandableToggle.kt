/*
 * Draws a collapsible section made of three parts: a tappable header row with caller content and
 * an animated caret, a body below it that slides and fades in, and a closing divider. The caller
 * owns the open state. The row reads expanded and only reports taps through onToggle, so the
 * section stays as it is until the caller passes a new value.
 */
package app.modalsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.draratix.mobile.R
import dimens.appDimens

/**
 * A clickable header row with a caret; toggling it shows or hides [uncheckedContent] below the header.
 */
@Composable
fun ExpandableToggleRow(
	modifier: Modifier = Modifier,
	checkedContent: @Composable BoxScope.() -> Unit,
	uncheckedContent: @Composable BoxScope.() -> Unit,
	expanded: Boolean,
	onToggle: () -> Unit,
) {
	Column(modifier = modifier) {
		Row(
			modifier = Modifier
				.clickable(onClick = onToggle)
				.minimumInteractiveComponentSize()
				.padding(appDimens().padding),
			horizontalArrangement = Arrangement.spacedBy(appDimens().spacing),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// The target is 0 degrees when expanded, which leaves the up-caret as drawn, and 180
			// when collapsed, which points it down; each toggle animates between the two instead
			// of snapping.
			val caretRotation by animateFloatAsState(
				targetValue = if (expanded) 0f else 180f,
				label = "caret_rotate",
			)
			// Weight 1 gives the header content all the width left over after the caret, which
			// pushes the caret to the end of the row.
			Box(modifier = Modifier.weight(1f)) {
				checkedContent()
			}
			Icon(
				painter = painterResource(R.drawable.ic_caret_up),
				contentDescription = "",
				modifier = Modifier.rotate(caretRotation),
				tint = MaterialTheme.colorScheme.secondary,
			)
		}
		// Expanding grows the body's height from zero while fading it in, and collapsing reverses
		// this, so the divider below follows the body's moving edge.
		AnimatedVisibility(
			visible = expanded,
			enter = expandVertically() + fadeIn(),
			exit = shrinkVertically() + fadeOut(),
			label = "content_expand",
		) {
			Column(
				modifier = Modifier
					.fillMaxWidth()
					.background(MaterialTheme.colorScheme.surfaceVariant),
			) {
				Box(modifier = Modifier.padding(appDimens().padding)) {
					uncheckedContent()
				}
			}
		}
		// The divider sits outside the animated block, so it shows in both states and always
		// closes the section.
		HorizontalDivider()
	}
}
