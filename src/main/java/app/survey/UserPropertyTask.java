/*
 * Runnable that sends a conditional user property over the measurement service connection, or logs
 * and discards it when no connection exists.
 */
package app.survey;

public final class UserPropertyTask implements Runnable {
    public final EventService params;
    public final boolean clearDefault;
    public final UserPropertyParcel fallback;
    public final EventMeasurement service;

    public UserPropertyTask(EventMeasurement eventMeasurement, EventService eventService, boolean z, UserPropertyParcel userProperty, UserPropertyParcel userProperty2) {
        this.params = eventService;
        this.clearDefault = z;
        this.fallback = userProperty;
        this.service = eventMeasurement;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventMeasurement eventMeasurement = this.service;
        ServiceConnection serviceConnection = eventMeasurement.service;
        if (serviceConnection == null) {
            eventMeasurement.logger().error.log("Discarding data. Failed to send conditional user property to service");
            return;
        }
        EventService params2 = this.params;
        // With clearDefault set, null is sent in place of the stored property.
        UserPropertyParcel userProperty = clearDefault ? null : fallback;
        eventMeasurement.sendConditionalUserProperty(serviceConnection, userProperty, params2);
        // Runs after every send that reaches this point, since no exception is caught here.
        eventMeasurement.afterServiceCall();
    }
}
