/*
 * Callable wrapper that finishes the given terms activity when invoked.
 */
package com.draratix.mobile.ui.more.terms

class TermsFinishAction(
    private val activity: TermsActivity,
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
