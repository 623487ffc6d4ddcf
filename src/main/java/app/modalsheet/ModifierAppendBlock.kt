package app.modalsheet

import A.G0_2

/**
 * Block for appendIf: builds a new chain from the empty modifier and ignores the receiver.
 */
class ModifierAppendBlock(
    val state: G0_2
) : (i0.h_2) -> i0.h_2 {
    /**
     * The receiver is ignored, so earlier modifiers in the chain are dropped.
     */
    override fun invoke(it: i0.h_2): i0.h_2 {
        return A.E0_2.i(i0.h_2.a_2.a, state)
    }
}
