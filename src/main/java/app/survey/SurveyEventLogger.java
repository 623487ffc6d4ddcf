package app.survey;

import android.os.Bundle;

/** Records an event raised on the measurement side (origin, name, parameters, flags, time) in the app's analytics. */
public class SurveyEventLogger {
    public void logEvent(String origin, String name, Bundle params, boolean userAction, boolean immediate, long timeMillis) {
        analytics.Analytics.logEvent(name, params);
    }
}
