/*
 * Up-navigation listener for the stop-service screen that always declines to handle navigate-up by
 * returning false. Equality and hashing both go through StopServiceActivity.FalseSupplier as the
 * function delegate, so any listener reporting that same delegate compares equal.
 */
package app.stopservice

import androidx.navigation.ui.AppBarConfiguration
import com.draratix.mobile.ui.more.moving.stop_service.StopServiceActivity
import kotlin.jvm.internal.FunctionAdapter

class StopServiceScreenKey  : AppBarConfiguration.OnNavigateUpListener , FunctionAdapter {
    override fun onNavigateUp(): Boolean {
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
      return StopServiceActivity.FalseSupplier
    }

    /**
     * Kept consistent with hashCode below. Both rely only on FalseSupplier, never on instance
     * identity.
     */
    override fun equals(other: Any?): Boolean {
       return other is AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter && StopServiceActivity.FalseSupplier == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return StopServiceActivity.FalseSupplier.hashCode()
    }

}
