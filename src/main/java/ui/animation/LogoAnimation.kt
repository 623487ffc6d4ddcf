package ui.animation

import androidx.compose.runtime.Composable
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.animateLottieCompositionAsState

/** Plays the splash logo composition once; progress reaches 1 when it ends. */
@Composable
fun rememberLogoAnimationState(composition: LottieComposition?, iterations: Int): LottieAnimationState =
    animateLottieCompositionAsState(composition, iterations = if (iterations <= 0) 1 else iterations)
