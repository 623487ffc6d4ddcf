package app.binding

/** Feature switch of the alert preferences screen: when on, the days-before choice starts at two days; no server flag sets it, so it is off. */
object FeatureFlags {
    @JvmStatic fun isEnabled(): Boolean = false
}
