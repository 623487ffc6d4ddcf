/*
 * Shows the text of string resource labelRes, resolved for the current configuration, inside a row
 * scope.
 */
package app.guest

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class RowButtonContentLambda(val labelRes: Int) {

    @Composable
    operator fun RowScope.invoke() {
        Text(stringResource(labelRes))
    }
}
