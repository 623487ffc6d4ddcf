package app.service

/** Limits the app applies itself: an AutoPay "pay up to" amount must lie within billing.autoPayLimits. */
class ClientConfig(@JvmField val billing: Billing = Billing()) {
    class Billing(@JvmField val autoPayLimits: Limits = Limits(1.0, 10000.0))

    class Limits(@JvmField val minimum: Double, @JvmField val maximum: Double)

    companion object {
        @JvmField val DEFAULT = ClientConfig()
    }
}
