package app.ui.footer

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draratix.mobile.R
import app.ui.NavigationIcon as CloseType
import app.modalsheet.titledSheet

/**
 * A class that implements the composable function type, so it can fill a slot that takes TopAppBarScrollBehavior
 * while holding onClose.
 */
@OptIn(ExperimentalMaterial3Api::class)
class CloseButtonLambda(
    private val onClose: () -> Unit,
): @Composable (TopAppBarScrollBehavior) -> Unit {

    @Composable
    override fun invoke(scrollBehavior: TopAppBarScrollBehavior) {
        // Always shows a CLOSE-type button that calls onClose.
        titledSheet(
            title = stringResource(id = R.string.steps_title_text),
            navigateUp = onClose,
            icon = CloseType.CLOSE,
            scrollBehavior = scrollBehavior,
        )
    }
}
