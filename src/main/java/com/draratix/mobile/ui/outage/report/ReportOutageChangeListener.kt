/*
 * Reacts to view model property changes by id for the report screen. One id logs a circuit-breaker
 * event, another re-evaluates the submit button, and all other ids are ignored.
 */
package com.draratix.mobile.ui.outage.report

import app.tracking.EventTracker

class ReportOutageChangeListener(
    private val activity: ReportOutageActivity,
) : (Int) -> Unit {
    override fun invoke(fieldId: Int) {
        when (fieldId) {
            159 -> {
                // Logs only when circuitBreakerChecked is true, so unchecking sends nothing.
                activity.viewModel.circuitBreakerChecked
                    .takeIf { it }
                    ?.let {
                        val id = if (activity.viewModel.isUnauthenticated) {
                            "ReportAnOutageUnAuthCircuitBreakCheck"
                        } else {
                            "ReportOutageAuthCircuitBreak"
                        }

                        EventTracker.track(id)
                    }
            }
            922 -> {
                activity.apply {
                    rootBinding.stickyCtaButton.isEnabled = viewModel.isSubmitEnabled()
                }
            }
            else -> {}
        }
    }
}
