package registration.validate

import androidx.compose.runtime.MutableState
import com.draratix.mobile.ui.billing.budget.FinishActivityAction

// Runs one of several unrelated actions, chosen by kind.
class SsnZipDispatcher(
	val kind: Int,
    val target: Any,
) : () -> Any? {
	/**
	 * Each kind casts target to a different type, so kind and target must be paired correctly or a
	 * ClassCastException follows.
	 */
	override fun invoke(): Any? {
        return when (kind) {
            0 -> { (target as MutableState<Boolean>).value = true }
            // Kind 1 was an obfuscated Compose library lambda that R8 merged in here;
            // the app never builds that kind.
            1 -> throw IllegalStateException("kind 1 is not an app action")
            else -> (target as FinishActivityAction)()
        }
    }
}
