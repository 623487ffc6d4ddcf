/*
 * Fetches the context's event measurement after checking the calling thread and that it is
 * initialized.
 */
package app.survey;

public final class ServiceAccess {
    public static EventMeasurement getService(AppContext app) {
        EventMeasurement measurement = app.eventMeasurement();
        measurement.checkOnThread();
        measurement.checkInitialized();
        return measurement;
    }
}
