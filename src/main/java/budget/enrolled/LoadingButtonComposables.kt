package budget.enrolled

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Both lambdas show the same string. One fills a button's `RowScope` content slot and the other
 * fills a title slot.
 */
object LoadingButtonComposables {
    val primaryLoadingButtonLambda: @Composable RowScope.() -> Unit = @Composable {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(id = 2132017913),
        )
    }
    val loadingTitleLambda: @Composable () -> Unit = @Composable {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(id = 2132017913),
        )
    }
}
