/*
 * Holds two fixed composable lambdas that both show the unenroll button string: a RowScope one for
 * a button body and an unscoped one that the unenroll sheet uses as its title.
 */
package budget.enrolled

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.draratix.mobile.R

object LoadingButtonComposables {
    val primaryLoadingButtonLambda: @Composable RowScope.() -> Unit = @Composable {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(id = R.string.budget_unenroll_button),
        )
    }
    val loadingTitleLambda: @Composable () -> Unit = @Composable {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(id = R.string.budget_unenroll_button),
        )
    }
}
