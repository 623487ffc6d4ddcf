/*
 * Supplies a shared one-argument predicate, true for OwnerScopes no longer valid; any other
 * argument makes its cast throw.
 */
package app.render

import kotlin.jvm.internal.Lambda

public class OwnerScopeFilter(arity: Int) : Lambda<Boolean>(arity), (Any?) -> Boolean {
    override fun invoke(scope: Any?): Boolean {
        return !(scope as OwnerScope).isValid
    }

    companion object {
        val instance: OwnerScopeFilter = OwnerScopeFilter(1)
    }

}
