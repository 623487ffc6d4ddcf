/*
 * Builds the account activation step screen as one column: a four-segment step indicator, the
 * activate-account labels, an options heading, a segmented control for the validation type and an
 * animated form area. The selected segment comes from uiState.validationType, and segment clicks
 * go through a ValidationTypeSelectedLambda built from callbacks. The caller owns expandedState,
 * and the code passes it through to SsnZipFormContent.
 */
package registration.validate

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.modalsheet.SlidingSegmentedControl
import ui.dimens.spacing
import androidx.compose.animation.AnimatedContent
import com.draratix.mobile.R
import ui.theme.Typography

/**
 * expandedState is taken from the caller rather than remembered here, so its value is kept when
 * the animated form leaves and re-enters composition.
 */
@Composable
internal fun AccountSwitcherContent(
    uiState: RegistrationValidateViewState,
    callbacks: ActionHandlerLambda,
    expandedState: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.padding(spacing.medium)
    ) {
        // Step indicator: only the first segment is highlighted
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing.small)
        ) {
            RenderDivider(color = MaterialTheme.colorScheme.primary)
            RenderDivider()
            RenderDivider()
            RenderDivider()
        }
        Row(
            modifier = Modifier.padding(top = spacing.small),
            horizontalArrangement = Arrangement.spacedBy(spacing.extraSmall)
        ) {
            Text(
                text = stringResource(R.string.activate_account),
                style = Typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
            Text(
                text = stringResource(R.string.activate_account_desc),
                style = Typography.labelLarge,
                color = MaterialTheme.colorScheme.onBackground
            )
        }

        Text(
            text = stringResource(R.string.activation_option),
            modifier = Modifier.padding(vertical = spacing.extraLarge),
            style = Typography.headlineMedium,
            color = MaterialTheme.colorScheme.onBackground
        )

        // Both account types share segment 1, so a change from ACCT_SSN to ACCT_ZIP leaves the
        // control on the same segment. The when has no else branch, so a new ValidationType value
        // must be mapped here before this compiles.
        val selectedIndex = when (uiState.validationType) {
            ValidationType.PHONE_SSN -> 0
            ValidationType.ACCT_SSN,
            ValidationType.ACCT_ZIP -> 1
        }

        // Keyed on callbacks, the lambda is rebuilt only when a different callbacks instance
        // arrives, so onSegmentClick stays the same object across recompositions.
        val onSelect = remember(callbacks) { ValidationTypeSelectedLambda(callbacks) }

        SlidingSegmentedControl(
            selectedIndex = selectedIndex,
            onSegmentClick = onSelect,
            content = SegmentedControlLambda,
        )

        // The SSN/zip form is only shown for PHONE_SSN; switching to a bank type animates it out.
        // The state goes in as the target so that the shown form reads the current values.
        AnimatedContent(targetState = uiState.form, contentKey = { it.validationType == ValidationType.PHONE_SSN },
            label = "personal/account switcher") {
            // The content key is only whether the type is PHONE_SSN, so form changes that keep
            // that flag update in place, and only a flip of the flag runs the transition. The flag
            // is read from the target form, not from uiState.
            SsnZipFormContent(it, callbacks, expandedState)(this, it.validationType == ValidationType.PHONE_SSN)
        }
    }
}
