package binding

/** The analytics user properties set from the selected account's profile (ProfileLoadCallback). */
enum class OutageTextAnalyticsHook { customerType, serviceType, isControlGroup }
