/*
 * Holds fixed composable slot lambdas in one object, so every caller shares the same instances.
 * Four of them render nothing. The rest wrap sheetBody, titledSheet, the sticky footers, or a Box
 * holding string-resource text.
 */
package app.modalsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draratix.mobile.R

/**
 * TopAppBarScrollBehavior is experimental Material3 API, so this opt-in covers every lambda that
 * names it.
 */
@OptIn(ExperimentalMaterial3Api::class)
object FooterComposables {

    val EmptyBannerLambda: @Composable (TopAppBarScrollBehavior) -> Unit = {}

    val ActionSlotLambda: @Composable () -> Unit = {}

    val SecondaryActionSlotLambda: @Composable () -> Unit = {}

    val TertiaryActionSlotLambda: @Composable () -> Unit = {}

    /**
     * Ignores its scroll behavior argument and renders sheetBody unchanged.
     */
    val SnackbarLambda: @Composable (TopAppBarScrollBehavior) -> Unit = {
        sheetBody()
    }

    val SegmentedControlLambda: @Composable () -> Unit = {
        PrimaryStickyFooter(onClick = {}) {
            Text(stringResource(R.string.footer_continue_button))
        }
    }

    val LabelBoxLambda: @Composable () -> Unit = {
        Box {
            Text(stringResource(R.string.footer_label))
        }
    }

    val OutageBannerLambda: @Composable (TopAppBarScrollBehavior) -> Unit = {
        titledSheet(title = "Outage", onClick = {}, scrollBehavior = it)
    }

    val SegmentedControlTitleLambda: @Composable () -> Unit = {
        PromptedStickyFooter(onClick = {}, prompt = { Text(stringResource(R.string.footer_prompt)) }) {
            Text(stringResource(R.string.footer_continue_button))
        }
    }

    val EmptyBoxLambda: @Composable () -> Unit = {
        Box {}
    }
}
