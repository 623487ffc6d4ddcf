package registration.validate

import K.y0_2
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
            0 -> (target as MutableState<Boolean>).setValue(true)
            1 -> {
                // Kind 1 runs V0 on the owner before passing its current value and d onward.
                val source = target as oa.B_2
                val owner = source.c
                owner.V0()
                y0_2.e(owner.k.value as oa.o_2, source.d)
            }
            else -> (target as FinishActivityAction)()
        }
    }
}
