package tracking

/** Analytics category of a tracked action (the paperless screen's help menu logs HELP / learn_more). */
enum class AnalyticsCategory {
    HELP;

    enum class Action { learn_more }
}
