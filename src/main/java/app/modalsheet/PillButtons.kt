/*
 * Builds pill buttons that can swap their label for a busy spinner without changing size.
 * PillButton loads a Lottie composition, drives its progress, and stacks the spinner over the
 * caller's row inside one centered Box within BasePillButton. PrimaryPillButton and
 * TertiaryPillButton fix the style and forward every argument in order.
 */
package app.modalsheet

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

/**
 * A pill button that shows a looping Lottie spinner in place of its content while [checked] is true.
 */
@Composable
fun PillButton(
	modifier: Modifier,
	checked: Boolean,
	onClick: () -> Unit,
	style: PillButtonStyle,
	size: PillButtonSize,
	enabled: Boolean,
	alignment: Arrangement.Horizontal,
	interactionSource: MutableInteractionSource,
	content: @Composable RowScope.() -> Unit,
) {
	// The composition is loaded and its progress advanced regardless of checked, so the spinner is
	// already running when checked turns true.
	val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131951625))
	// Int.MAX_VALUE iterations makes the animation repeat with no practical end.
	val animationState = animateLottieCompositionAsState(composition, iterations = Int.MAX_VALUE)
	// Click handling, enabled state and styling come from BasePillButton. Checked does not block
	// clicks, so onClick can still fire while the spinner shows.
	BasePillButton(
		modifier = modifier,
		onClick = onClick,
		style = style,
		size = size,
		enabled = enabled,
		interactionSource = interactionSource,
	) {
		// Tint the whole animation with the button's content color.
		val dynamicProperties = rememberLottieDynamicProperties(
			rememberLottieDynamicProperty(
				LottieProperty.COLOR_FILTER,
				SimpleColorFilter(LocalContentColor.current.toArgb()),
				"**",
			)
		)
		Box(contentAlignment = Alignment.Center) {
			if (checked) {
				// Progress is passed as a lambda so the frame is read at draw time.
				// matchParentSize fits the spinner to the Box without changing the Box's size,
				// which the hidden row still sets, and Crop fills those bounds.
				LottieAnimation(
					composition = composition,
					progress = { animationState.progress },
					modifier = Modifier.matchParentSize(),
					dynamicProperties = dynamicProperties,
					contentScale = ContentScale.Crop,
				)
			}
			// The content stays laid out but hidden, so the button keeps its size while the spinner shows.
			Row(
				modifier = Modifier.alpha(if (checked) 0f else 1f),
				horizontalArrangement = alignment,
			) {
				content()
			}
		}
	}
}

/**
 * A pill button in the primary style.
 */
@Composable
fun PrimaryPillButton(
	modifier: Modifier = Modifier,
	checked: Boolean,
	onClick: () -> Unit,
	size: PillButtonSize = PillButtonSize.Large,
	enabled: Boolean = true,
	alignment: Arrangement.Horizontal = Arrangement.Center,
	interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
	content: @Composable RowScope.() -> Unit,
) {
	// Size defaults to Large and enabled to true here, while the tertiary variant makes callers
	// pass both.
	PillButton(
		modifier,
		checked,
		onClick,
		PillButtonStyle.Primary,
		size,
		enabled,
		alignment,
		interactionSource,
		content,
	)
}

/**
 * A pill button in the tertiary style.
 */
@Composable
fun TertiaryPillButton(
	modifier: Modifier = Modifier,
	checked: Boolean,
	onClick: () -> Unit,
	size: PillButtonSize,
	enabled: Boolean,
	alignment: Arrangement.Horizontal = Arrangement.Center,
	interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
	content: @Composable RowScope.() -> Unit,
) {
	// A default interaction source is remembered per call site, so each button tracks its own
	// press state unless a shared one is passed.
	PillButton(
		modifier,
		checked,
		onClick,
		PillButtonStyle.Tertiary,
		size,
		enabled,
		alignment,
		interactionSource,
		content,
	)
}
