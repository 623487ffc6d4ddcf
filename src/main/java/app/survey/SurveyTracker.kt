package app.survey

/** Records a survey-relevant event (the survey SDK targets its forms by these events). */
object SurveyTracker {
    @JvmStatic fun track(event: String) = analytics.Analytics.logEvent(event)
}
