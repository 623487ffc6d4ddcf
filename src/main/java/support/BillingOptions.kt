package support

/** Options the billing repository is built with. */
class BillingOptions(val value: Int)
