package app.binding

/** Analytics category and events of offers taken up from the preferences (outage enrollment). */
object OfferEvents {
    const val CATEGORY = "offers"

    enum class Event { outage_enroll }
}
