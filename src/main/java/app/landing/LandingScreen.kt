/*
 * Draws the landing screen and connects it to LandingViewModel. LandingScreen only renders
 * buttons, an error dialog, an environment sheet and a footer, and it reports each user choice
 * through onEvent as a GuestAction. AccountScreen owns the view model, collects its state and
 * effects, registers the activity-result launchers, navigates once authentication is reported and
 * shows the email and message dialogs. RotatingLogo is a slowly turning image drawn behind the
 * content.
 */
package app.landing

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.billing.nav.CancelAction
import app.billing.nav.LandingArguments
import app.billing.nav.NavigateToFirstRouteAction
import app.billing.nav.OpenHomeAction
import app.billing.nav.SignUpAction
import app.tordalor.EnvironmentSheet
import app.modalsheet.ButtonSize
import app.ui.EnvironmentFooter
import app.modalsheet.PrimaryButton
import app.modalsheet.SecondaryButton
import app.modalsheet.TertiaryButton
import ui.theme.AppTheme
import ui.dimens.spacing
import com.draratix.mobile.R
import ui.theme.ErrorState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LandingScreen(
    viewState: LandingViewState,
    onEvent: (GuestAction) -> Unit
) {
    // Sheet visibility starts false and is saveable, so an open environment sheet stays open when
    // the activity is recreated.
    val showSheet = rememberSaveable(init = LandingStateInitializer)
    val sheetState = rememberModalBottomSheetState()
    // Only the sheet and the error dialog sit inside this AppTheme; the Scaffold below takes its
    // theme from the caller, and AccountScreen supplies it by wrapping LandingScreen.
    AppTheme {
            if (showSheet.value) {
                // Picking an environment sends ImpersonateUser with that username and then closes
                // the sheet; dismissing only closes it.
                EnvironmentSheet(
                    sheetState = sheetState,
                    onDismissRequest = { showSheet.value = false },
                    onEnvironmentChanged = { username ->
                        onEvent(GuestAction.ImpersonateUser(username))
                        showSheet.value = false
                    }
                )
            }
            // Visibility comes from the view state: dismiss and OK both send ClearErrorMessage,
            // and the dialog stays up until the view model sets error back to ErrorState.None.
            if (viewState.error !is ErrorState.None) {
                AlertDialog(
                    onDismissRequest = { onEvent(GuestAction.ClearErrorMessage) },
                    confirmButton = {
                        TextButton(onClick = { onEvent(GuestAction.ClearErrorMessage) }) {
                            Text(text = stringResource(R.string.ok))
                        }
                    },
                    title = { Text(text = stringResource(R.string.error_title)) },
                    text = { Text(text = viewState.error.message) }
                )
            }
        }
    Scaffold(containerColor = MaterialTheme.colorScheme.background) { insets ->
        val scrollState = rememberScrollState()
        // It is emitted before the padded Column and outside it, so it is drawn beneath the
        // buttons and gets neither the insets nor the horizontal padding.
        RotatingLogo()
        Column(
            modifier = Modifier
                .padding(insets)
                .padding(horizontal = spacing.medium)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives this column the height the footer leaves, so the footer stays at
            // the bottom while the buttons scroll; the 460 dp cap keeps them narrow on wide
            // screens.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .widthIn(max = 460.dp)
                    .verticalScroll(scrollState)
                    .padding(bottom = spacing.extraLarge),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.landing_logo),
                    contentDescription = null
                )
                // Only sign-in is disabled while isLoading is true; register and guest stay
                // clickable.
                PrimaryButton(
                    Modifier.padding(top = spacing.extraLarge),
                    SignInClick(onEvent),
                    ButtonSize.Large,
                    enabled = !viewState.isLoading
                ) {
                    Text(text = stringResource(R.string.sign_in))
                }
                SecondaryButton(
                    Modifier.padding(top = spacing.medium),
                    RegisterClick(onEvent),
                    ButtonSize.Large
                ) {
                    Text(text = stringResource(R.string.register))
                }
                TertiaryButton(
                    Modifier.padding(top = spacing.medium),
                    SkipClick(onEvent),
                    ButtonSize.Large
                ) {
                    Text(text = stringResource(R.string.continue_as_guest))
                }
            }
            // The flag is true only when buildType equals "release" exactly; the last argument
            // opens the environment sheet.
            EnvironmentFooter(
                Modifier.align(Alignment.End),
                viewState.buildType == "release",
                viewState.versionName,
                viewState.environment,
                viewState.versionCode,
                viewState.buildTime,
                { showSheet.value = true }
            )
        }
    }
}


/**
 * The model comes from Hilt's assisted factory, and creationCallback is built from the
 * OpenHomeAction of the composition that first creates it.
 */
@Composable
fun AccountScreen(
    titleContent: String,
    kBears: LandingArguments,
    onCancel: CancelAction,
    onSignUp: SignUpAction,
    navigateToFirstRoute: NavigateToFirstRouteAction,
    useStateFlowDisplayValue: OpenHomeAction,
    parentLandingViewModel: LandingViewModel = hiltViewModel<LandingViewModel, LandingViewModel.ViewModelFactory>(
        creationCallback = ViewModelFactoryLambda(useStateFlowDisplayValue)
    )
) {
    // the model outlives a turned phone's screen: a maintenance opens on this screen's navigation, not the old one's
    SideEffect { parentLandingViewModel.openMaintenance = useStateFlowDisplayValue }
    val viewState = parentLandingViewModel.viewState.collectAsStateWithLifecycle()
    // Effects start as Effect.None; because they are held as State, an effect equal to the
    // previous one changes nothing and does not rerun the LaunchedEffect below.
    val effect = parentLandingViewModel.effects.collectAsStateWithLifecycle(
        initialValue = LandingViewModel.Effect.None
    )
    val context = LocalContext.current
    // The email flag and the email are saveable and survive recreation, unlike the message dialog
    // state below, which uses plain remember.
    val showEmailDialog = rememberSaveable { mutableStateOf(false) }
    val email = rememberSaveable { mutableStateOf("") }
    // This restarts on entry and whenever isAuthenticated flips; LandingScreenEffect reads the
    // State when it runs, so it uses the token current then.
    LaunchedEffect(
        viewState.value.isAuthenticated,
        block = LandingScreenEffect(navigateToFirstRoute, viewState)
    )
    // Declared before signInLauncher because that launcher's callback captures it; the result
    // itself is ignored and the dialog opens only if email is non-empty.
    val emailLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        if (email.value.isNotEmpty()) {
            showEmailDialog.value = true
        }
    }
    // Dismissing hides the dialog, and the confirm button copies the email and then clears the
    // same flag.
    if (showEmailDialog.value) {
        AppTheme {
            AlertDialog(
                onDismissRequest = { showEmailDialog.value = false },
                confirmButton = { CopyEmailContent(email, showEmailDialog, context) },
                text = { EmailMessageContent(email) }
            )
        }
    }
    // Each sign-in result goes to onSignInResult along with the context and emailLauncher.
    val signInLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        parentLandingViewModel.onSignInResult(result, context, emailLauncher)
    }
    // Account results go to onAccountResult with signInLauncher, which is why signInLauncher is
    // declared above.
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        parentLandingViewModel.onAccountResult(result, context, signInLauncher)
    }
    // Runs on entry and again each time titleContent changes; a new title cancels the run still in
    // progress.
    LaunchedEffect(titleContent) {
        parentLandingViewModel.onTitleContent(titleContent, context)
    }
    val showMessage = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("" to "") }
    LaunchedEffect(effect.value) {
        // The value is read into a local so the smart cast to ShowMessage holds; other effect
        // types leave the dialog as it is.
        val current = effect.value
        if (current is LandingViewModel.Effect.ShowMessage) {
            // The title is resolved from its string resource id and the body is used as given.
            message.value = context.getString(current.titleRes) to current.body
            showMessage.value = true
        }
    }
    // Dismiss and OK only clear local state; the view model is not told that the message was seen.
    if (showMessage.value) {
        AppTheme {
            AlertDialog(
                onDismissRequest = { showMessage.value = false },
                confirmButton = {
                    TextButton(onClick = { showMessage.value = false }) {
                        Text(text = stringResource(R.string.ok))
                    }
                },
                title = { Text(text = message.value.first) },
                text = { Text(text = message.value.second) }
            )
        }
    }
    AppTheme {
        // Every GuestAction goes to the view model with the context, signInLauncher and the
        // cancel, sign-up and open-home callbacks.
        LandingScreen(
            viewState = viewState.value,
            onEvent = { event ->
                parentLandingViewModel.onEvent(
                    event,
                    context,
                    signInLauncher,
                    onCancel,
                    onSignUp,
                    useStateFlowDisplayValue
                )
            }
        )
    }
}
/**
 * Turns ic_violin linearly at 360 degrees per 180000 ms, which is 2 degrees a second, so after 45
 * seconds it has turned 90 degrees.
 */
@Composable
fun RotatingLogo(modifier: Modifier = Modifier) {
    // Full turn every three minutes, repeated forever
    val transition = rememberInfiniteTransition(label = "rotateWave")
    val rotation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 180000, easing = LinearEasing)),
        label = "rotateWave"
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The 1.4 scale is applied in a graphics layer, so it enlarges only the drawing and not
        // the measured size; the image reaches 20% past each edge instead of growing its Box.
        Image(
            painter = painterResource(R.drawable.ic_violin),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
                .graphicsLayer(scaleX = 1.4f, scaleY = 1.4f)
                .rotate(rotation.value),
            contentScale = ContentScale.Fit
        )
    }
}
