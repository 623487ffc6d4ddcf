/*
 * Runnable that pushes consent settings over the measurement service connection. It logs and drops
 * them when no connection is set or the remote call fails.
 */
package app.survey;

import android.os.RemoteException;

public final class SendConsentTask implements Runnable {
    public final EventService params;
    public final EventMeasurement service;

    public SendConsentTask(EventMeasurement eventMeasurement, EventService eventService) {
        this.params = eventService;
        this.service = eventMeasurement;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventService params2 = this.params;
        EventMeasurement eventMeasurement = this.service;
        ServiceConnection serviceConnection = eventMeasurement.service;
        // The connection is read once into a local, so the null check and the call use the same
        // connection.
        if (serviceConnection == null) {
            eventMeasurement.logger().error.log("Failed to send consent settings to service");
            return;
        }
        try {
            serviceConnection.setConsent(params2);
            // Runs only after setConsent returns without a RemoteException.
            eventMeasurement.afterServiceCall();
        } catch (RemoteException e) {
            eventMeasurement.logger().error.log("Failed to send consent settings to the service", e);
        }
    }
}
