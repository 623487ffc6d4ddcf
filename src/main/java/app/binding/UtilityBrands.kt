package app.binding

/** Whether the operating company is one of the utility brands with their own payment rules. */
object UtilityBrands {
    @JvmStatic fun isSupportedUtilityBrand(): Boolean = AccessibilityUtils.isSupportedUtilityBrand
}
