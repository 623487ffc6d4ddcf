/*
 * Applies a thermostat settings reply to a ThermostatController, then forwards the same reply to a
 * CctUploader. The settings are copied into the controller through its setters, so the int modes,
 * the setpoint and the bound views match the new state. The controller's hold flag is cleared
 * whatever the data. The forwarded call then clears the adjust screen's hold flag too.
 */
package app.galberel;

import app.service.ApiResponse;

import app.billing3.ThermostatSettings;

import app.service.ResponseCallback;

public final class ThermostatUpdateListener implements ResponseCallback {
    public final CctUploader listener;
    public final ThermostatController controller;

    public ThermostatUpdateListener(ThermostatController controller, CctUploader listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override // app.service.ResponseCallback
    public final void onResult(ApiResponse apiResponse) {
        ThermostatController controller = this.controller;
        controller.getClass();
        Object data = apiResponse.data;
        // Only null data counts as the no-settings case; isSuccessful is not consulted. That case
        // marks initialized and raises field 306.
        if (data == null) {
            controller.initialized = true;
            controller.notifyFieldChanged(306);
        } else {
            controller.thermostatState = (ThermostatSettings) data;
            // Passing the state's own value means no hold event can be logged; the call only
            // raises field 443.
            controller.setPermanentHold(controller.thermostatState.permanentHold);
            // Ordinals 0, 1 and 2 become mode numbers 0, 1 and 2, and a higher ordinal leaves the
            // int mode as it was. When the number equals the current one, the setter does nothing.
            int ordinal = controller.thermostatState.fanMode.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    controller.setFanMode(1);
                } else if (ordinal == 2) {
                    controller.setFanMode(2);
                }
            } else {
                controller.setFanMode(0);
            }
            int systemOrdinal = controller.thermostatState.systemMode.ordinal();
            if (systemOrdinal != 0) {
                if (systemOrdinal == 1) {
                    controller.setSystemMode(1);
                } else if (systemOrdinal == 2) {
                    controller.setSystemMode(2);
                }
            } else {
                controller.setSystemMode(0);
            }
            controller.notifyFieldChanged(0);
            // temp must be a decimal integer string; for example, "72" gives 72. Otherwise
            // parseInt throws, so neither the hold flag is cleared nor the listener called.
            controller.setpoint = Integer.parseInt(controller.thermostatState.temp);
            controller.notifyFieldChanged(995);
        }
        controller.setOnHold(false);
        this.listener.onResult(apiResponse);
    }
}
