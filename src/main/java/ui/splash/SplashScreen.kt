/*
 * Builds the splash screen. SplashScreen gets its model through Hilt with a factory callback,
 * collects the model's state and passes it to SplashContent along with an event lambda.
 * SplashContent layers an update scaffold and a bottom sheet over a Scaffold that holds the main
 * layout, and each layer appears only when its remembered flag is true. SplashLogo plays a tinted,
 * rotating Lottie logo, or a static image when system animations are off. It then fades in a
 * progress spinner. SplashActions shows the network error message with a retry button.
 */
package ui.splash

import android.app.Activity
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import ui.animation.rememberLogoAnimationState
import app.billing.nav.NavigateWithOptionsAction
import app.modalsheet.ButtonSize
import app.modalsheet.PrimaryButton
import com.draratix.mobile.R
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import ui.theme.AppTheme
import ui.dimens.spacing

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SplashContent(
    viewState: SplashViewState,
    onEvent: SplashEventLambda,
) {
    // The same MutableState is passed to SplashInsetsLayout and SplashDialog, so either one can
    // open or close the sheet by writing to it.
    val showBottomSheet = remember { mutableStateOf(false) }
    val showUpdateDialog = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val updateLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartIntentSenderForResult(),
        ) {
        }

    val context = LocalContext.current
    // Keyed on appUpdateNeeded, so this runs again only when that value changes. Only true raises
    // the flag; false or null leave it as it is, so nothing here hides the update scaffold again.
    LaunchedEffect(key1 = viewState.appUpdateNeeded) {
        if (viewState.appUpdateNeeded == true) {
            showUpdateDialog.value = true
        }
    }

    // These conditional layers are emitted before the Scaffold, in the same composition as the
    // main layout.
    if (showUpdateDialog.value) {
        val uriHandler = LocalUriHandler.current
        AppTheme {
            SplashScaffold(uriHandler)
        }
    }
    if (showBottomSheet.value) {
        AppTheme(false, false) {
            SplashDialog(sheetState, showBottomSheet)
        }
    }

    Scaffold(
        containerColor = MaterialTheme.colorScheme.background,
    ) { paddingValues ->
        SplashInsetsLayout(paddingValues, viewState, onEvent, showBottomSheet)
    }
}

@Composable
fun SplashScreen(
    action: NavigateWithOptionsAction,
    viewModel: SplashViewModel =
        hiltViewModel<SplashViewModel, SplashViewModel.Factory>(
            creationCallback = SplashFactoryLambda(action),
        ),
) {
    // the model outlives a turned phone's screen: Landing opens on this screen's navigation, not the old one's
    SideEffect { viewModel.settings = action }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so no
    // state is read while the screen is in the background.
    val state = viewModel.state.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // The key true never changes, so this runs once each time the screen enters composition. The
    // safe cast skips reportFullyDrawn when the context is not an Activity.
    LaunchedEffect(true) {
        (context as? Activity)?.reportFullyDrawn()
    }

    AppTheme {
        // A new SplashEventLambda wrapping the same model is built on each recomposition.
        SplashContent(
            viewState = state.value,
            onEvent = SplashEventLambda(viewModel),
        )
    }
}

@Composable
fun SplashActions(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(spacing.medium),
        verticalArrangement = Arrangement.spacedBy(spacing.medium, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The logo sits at the end edge, while the text and button below it stay centered.
        Image(
            painter = painterResource(R.drawable.app_logo),
            contentDescription = null,
            modifier = Modifier.align(Alignment.End),
        )

        Text(text = stringResource(R.string.splash_network_error))
        // onRetry is passed straight through, so the caller decides what a retry does.
        PrimaryButton(
            modifier = Modifier,
            onClick = onRetry,
            size = ButtonSize.Large,
            horizontalArrangement = Arrangement.spacedBy(spacing.medium),
        ) {
            Text(text = stringResource(R.string.splash_retry))
        }

        AppTheme {
        }
    }
}

@Composable
fun SplashLogo(modifier: Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.splash_logo))
    val logoAnimation = rememberLogoAnimationState(composition, 0)
    // The "**" key path matches every layer, so the whole animation is tinted with the theme's
    // onBackground color and follows light and dark themes.
    val dynamicProperties =
        rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
                LottieProperty.COLOR_FILTER,
                SimpleColorFilter(MaterialTheme.colorScheme.onBackground.toArgb()),
                "**",
            ),
        )

    val context = LocalContext.current
    val showAnimation = remember { mutableStateOf(true) }
    // The setting reads as 1f when it is absent. Only an exact 0f turns the animation off; a
    // reduced scale such as 0.5f still animates.
    LaunchedEffect(context) {
        // Show the static logo instead when system animations are turned off
        showAnimation.value =
            Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f
    }
    val showContent = remember { mutableStateOf(false) }
    val animationFinished =
        remember {
            // derivedStateOf lets readers react only when the boolean flips, not on every progress
            // frame. It becomes true when animation is off or when progress reaches exactly 1f.
            derivedStateOf { !showAnimation.value || logoAnimation.progress == 1f }
        }
    val finished = animationFinished.value
    // Keyed on the derived value, so the spinner is switched on once the logo finishes or is
    // skipped. Nothing later sets showContent back to false.
    LaunchedEffect(finished) {
        if (animationFinished.value) {
            showContent.value = true
        }
    }

    // The logo makes one full turn every 6000 ms at a constant speed, which is 0.06 degrees per
    // millisecond, and the loop runs without end. The rotation is applied only in the Lottie
    // branch.
    val infiniteTransition = rememberInfiniteTransition(label = "rotateLogo")
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 6000, easing = LinearEasing)),
        label = "rotateLogo",
    )

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.spacedBy(spacing.large, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When animation is off, the static image takes the logo's place and the spinner appears
        // right away, because animationFinished is already true.
        if (showAnimation.value) {
            LottieAnimation(
                composition = composition,
                progress = { logoAnimation.progress },
                modifier = Modifier.rotate(rotation),
                dynamicProperties = dynamicProperties,
                contentScale = ContentScale.Inside,
            )
        } else {
            Image(
                painter = painterResource(R.drawable.app_logo),
                contentDescription = null,
            )
        }

        // The spinner fades in below the logo, inside the same centered column.
        androidx.compose.animation.AnimatedVisibility(
            visible = showContent.value,
        ) {
            CircularProgressIndicator()
        }
    }
}
