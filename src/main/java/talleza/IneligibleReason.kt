package talleza

/** Why an account cannot enroll in Budget Billing. */
internal enum class IneligibleReason { LARGE_COMMERCIAL, SMALL_COMMERCIAL, FINALED, NEM, NEW_ACCOUNT, PAST_DUE, OTHER }

/** The ineligible screen's state: the reason, fixed when the screen's model is created. */
internal data class IneligibleState(val reason: IneligibleReason)
