package app.reflect

import Xa.q_2
import java.util.ArrayList
import la.b_2
import la.e_2

/**
 * Every reported problem becomes an IllegalStateException; resolution never continues past one.
 */
object ThrowingErrorReporter : q_2 {

    override fun b(descriptor: e_2, unresolvedClasses: ArrayList<String>) {
        throw IllegalStateException("Incomplete hierarchy for class " + descriptor.name + ", unresolved classes " + unresolvedClasses)
    }

    override fun a(descriptor: b_2) {
        throw IllegalStateException("Cannot infer visibility for " + descriptor)
    }
}
