/*
 * Holds prebuilt composable lambdas that render button and label text from string resources, for
 * passing as the content slot of buttons and labels. Most take a RowScope receiver they ignore, so
 * they fit content parameters typed RowScope.() -> Unit; two take no receiver. Each is created
 * once when the object is first accessed and then reused on every composition, so callers share
 * one instance instead of making a new lambda on each recomposition.
 */
package app.landing

import androidx.compose.material3.Text
import com.draratix.mobile.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

/**
 * Every entry is a read-only val, so each reference returns the same lambda; the centered entries
 * pass TextAlign.Center so wrapped text stays centered.
 */
object ButtonStyles
{
    // TextButton content
    val buttonTrailingAction_v1 = composableLambdaInstance(-1141799896, false) @Composable { _: RowScope ->
        Text(stringResource(R.string.OneOkxButton))
    }

    // Plain label content without a receiver scope
    val labelStyleAction_v1 = composableLambdaInstance(-2126811391, false) @Composable {
        // Having no RowScope receiver, this fits slots typed as a plain composable with no
        // arguments.
        Text(stringResource(R.string.Label))
    }

    // TextButton content
    val labelStyleAction2_v1 = composableLambdaInstance(1482842065, false) @Composable { _: RowScope ->
        Text(stringResource(R.string.RESET_FILTERS_TITLE))
    }

    // TextButton content
    val labelStyleAction1_v1 = composableLambdaInstance(-1690703548, false) @Composable { _: RowScope ->
        Text(stringResource(R.string.RESET_FILTERS_TITLE))
    }

    // Plain label content without a receiver scope
    val labelStyleAlt_v1 = composableLambdaInstance(1100623307, false) @Composable {
        // The string is looked up at composition time, so it follows the current resource
        // configuration.
        Text(stringResource(R.string.button_prompt_subscribe))
    }

    // PrimaryLoadingButton content, centered
    val buttonLoadingState_v1 = composableLambdaInstance(-262235543, false) @Composable { _: RowScope ->
        Text(stringResource(R.string.button_prompt_register), textAlign = TextAlign.Center)
    }

    // SecondaryPillButton content, centered
    val secondaryPill_v1 = composableLambdaInstance(-790737076, false) @Composable { _: RowScope ->
        Text(stringResource(R.string.RegisterButtonLabel), textAlign = TextAlign.Center)
    }

    // TertiaryPillButton content, centered
    val labelStyleAction4_v1 = composableLambdaInstance(655126840, false) @Composable { _: RowScope ->
        Text(stringResource(R.string.button_prompt_downgrade), textAlign = TextAlign.Center)
    }
}
