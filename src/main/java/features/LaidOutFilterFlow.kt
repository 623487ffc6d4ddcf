/*
 * Forwards a value to the downstream collector only when the activity's root view has been laid
 * out at least once. Otherwise the value is dropped, not buffered.
 */
package features

import android.app.Activity
import kotlinx.coroutines.flow.FlowCollector

internal class LaidOutFilterFlow(
    private val downstream: FlowCollector<Any>,
    private val activity: Activity,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (activity.window.decorView.rootView.isLaidOut) {
            downstream.emit(value)
        }
    }
}
